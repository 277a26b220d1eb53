/*
 * Provides the singleton boolean setting key for the DataStore preference
 * "in_app_message_tab_move", passing FALSE to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class InAppMessageTabMove extends SettingKey<Boolean> {
    public static final InAppMessageTabMove instance = new InAppMessageTabMove(PreferencesKeys.booleanKey("in_app_message_tab_move"), (Serializable) Boolean.FALSE);

    public InAppMessageTabMove(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof InAppMessageTabMove);
    }

    @Override
    public int hashCode() {
        // A fixed hash agrees with equals, which considers all instances of this class equal, so
        // they always land in the same hash bucket.
        return -882333121;
    }

    @Override
    public String toString() {
        return "InAppMessageTabMove";
    }
}
