/*
 * Holds the shared boolean setting key for the DataStore preference "has_added_media_tab_before",
 * created once in the static initializer and given FALSE as its SettingKey value.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasAddedMediaTabBefore extends SettingKey<Boolean> {
    public static final HasAddedMediaTabBefore instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new HasAddedMediaTabBefore(PreferencesKeys.booleanKey("has_added_media_tab_before"), (Serializable) Boolean.FALSE);
    }

    public HasAddedMediaTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HasAddedMediaTabBefore);
    }

    @Override
    public int hashCode() {
        // Returns a fixed constant so that instances, which all compare equal by class, also share
        // one hash.
        return -272636878;
    }

    @Override
    public String toString() {
        return "HasAddedMediaTabBefore";
    }
}
