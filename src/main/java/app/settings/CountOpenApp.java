/*
 * Defines an Integer DataStore preference key, count_open_app with default 0, shared through one
 * static instance; equality, hashing and text form depend only on the class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class CountOpenApp extends SettingKey<Integer> {
    public static final CountOpenApp instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountOpenApp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1875267204;
    }

    @Override
    public final String toString() {
        return "CountOpenApp";
    }

    /**
     * The key and default are untyped here, so the intKey and the Integer default must be kept in
     * step with SettingKey<Integer> by hand.
     */
    public CountOpenApp(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new CountOpenApp(
                PreferencesKeys.intKey("count_open_app"),
                0
        );
    }
}
