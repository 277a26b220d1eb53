/*
 * Provides a single boolean setting key named "has_added_region_tab_before" for DataStore
 * preferences, constructed in a static block and passed FALSE as the value SettingKey receives.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasAddedRegionTabBefore extends SettingKey<Boolean> {
    public static final HasAddedRegionTabBefore instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        // The string is the stored preference name, so changing it leaves values saved under the
        // old name unread.
        instance = new HasAddedRegionTabBefore(PreferencesKeys.booleanKey("has_added_region_tab_before"), (Serializable) Boolean.FALSE);
    }

    public HasAddedRegionTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HasAddedRegionTabBefore);
    }

    @Override
    public int hashCode() {
        return -89731362;
    }

    @Override
    public String toString() {
        return "HasAddedRegionTabBefore";
    }
}
