/*
 * Defines a Boolean DataStore key, has_added_default_tab_before, defaulting to false, exposed as
 * one static instance.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

// ユーザーがデフォルトタブを追加したことがあるかどうか
public final class HasAddedDefaultTabBefore extends SettingKey<Boolean> {
    public static final HasAddedDefaultTabBefore instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and other types; no state is compared after this, so every
        // HasAddedDefaultTabBefore equals every other.
        if (!(other instanceof HasAddedDefaultTabBefore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1385017867;
    }

    @Override
    public final String toString() {
        return "HasAddedDefaultTabBefore";
    }

    /**
     * Called once by the static block; any further instances built elsewhere are treated by equals
     * as the same key.
     */
    public HasAddedDefaultTabBefore(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new HasAddedDefaultTabBefore(
                PreferencesKeys.booleanKey("has_added_default_tab_before"),
                false
        );
    }
}
