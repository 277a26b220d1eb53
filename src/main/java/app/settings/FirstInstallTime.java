/*
 * Holds a Long DataStore preference key stored under the name fi_time, default -1L, in a single
 * instance built at class initialization.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class FirstInstallTime extends SettingKey<Long> {
    public static final FirstInstallTime instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirstInstallTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1229732012;
    }

    @Override
    public final String toString() {
        return "FirstInstallTime";
    }

    public FirstInstallTime(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        // The stored name fi_time differs from the class name; changing that string would point at
        // a new DataStore entry and leave values saved under the old name unread.
        instance = new FirstInstallTime(
                PreferencesKeys.longKey("fi_time"),
                -1L
        );
    }
}
