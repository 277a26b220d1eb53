/*
 * Declares the shared boolean setting key for the "has_added_tab_before" DataStore preference,
 * assigned once when the class initializes and paired with FALSE.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasAddedTabBefore extends SettingKey<Boolean> {
    public static final HasAddedTabBefore instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new HasAddedTabBefore(PreferencesKeys.booleanKey("has_added_tab_before"), (Serializable) Boolean.FALSE);
    }

    public HasAddedTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Any object of this class equals any other, since only the type is checked and not the
        // key it was built with.
        return this == obj || (obj instanceof HasAddedTabBefore);
    }

    @Override
    public int hashCode() {
        return 1811847666;
    }

    @Override
    public String toString() {
        return "HasAddedTabBefore";
    }
}
