/*
 * Provides the singleton boolean setting key stored under "tutorial_tab_order" in DataStore
 * preferences, given FALSE as its SettingKey value.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class TutorialTabOrder extends SettingKey<Boolean> {
    public static final TutorialTabOrder instance = new TutorialTabOrder(PreferencesKeys.booleanKey("tutorial_tab_order"), (Serializable) Boolean.FALSE);

    public TutorialTabOrder(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of the same class all compare equal, so a new instance built elsewhere still
        // matches instance.
        return this == obj || (obj instanceof TutorialTabOrder);
    }

    @Override
    public int hashCode() {
        return 1434351443;
    }

    @Override
    public String toString() {
        return "TutorialTabOrder";
    }
}
