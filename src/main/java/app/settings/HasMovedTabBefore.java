/*
 * Wraps the DataStore boolean preference "has_moved_tab_before" in a SettingKey singleton field,
 * built in a static block with FALSE as its second argument.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasMovedTabBefore extends SettingKey<Boolean> {
    public static final HasMovedTabBefore instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new HasMovedTabBefore(PreferencesKeys.booleanKey("has_moved_tab_before"), (Serializable) Boolean.FALSE);
    }

    public HasMovedTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HasMovedTabBefore);
    }

    @Override
    public int hashCode() {
        // The constant hash keeps hashing consistent with equals, which treats every instance of
        // this class as the same key.
        return -863832673;
    }

    @Override
    public String toString() {
        return "HasMovedTabBefore";
    }
}
