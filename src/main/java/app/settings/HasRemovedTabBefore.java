/*
 * Supplies one shared SettingKey for the boolean DataStore preference "has_removed_tab_before",
 * set up during class initialization with FALSE handed to the superclass.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasRemovedTabBefore extends SettingKey<Boolean> {
    public static final HasRemovedTabBefore instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new HasRemovedTabBefore(PreferencesKeys.booleanKey("has_removed_tab_before"), (Serializable) Boolean.FALSE);
    }

    public HasRemovedTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // This is an identity or same-class check only, so a separately constructed instance still
        // equals instance even when built with different arguments.
        return this == obj || (obj instanceof HasRemovedTabBefore);
    }

    @Override
    public int hashCode() {
        return -476954862;
    }

    @Override
    public String toString() {
        return "HasRemovedTabBefore";
    }
}
