/*
 * Wraps the DataStore int key count_open_main_activity, with default 0, in a SettingKey<Integer>
 * singleton created during class initialization.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * メインアクティビティが開かれた回数
 */
public final class CountOpenMainActivity extends SettingKey<Integer> {
    public static final CountOpenMainActivity instance;

    /**
     * Returns true for every CountOpenMainActivity, so separately constructed copies behave as the
     * same key in maps and comparisons.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountOpenMainActivity)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, consistent with equals treating all instances alike.
     */
    @Override
    public final int hashCode() {
        return -1865875739;
    }

    @Override
    public final String toString() {
        return "CountOpenMainActivity";
    }

    public CountOpenMainActivity(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new CountOpenMainActivity(
                PreferencesKeys.intKey("count_open_main_activity"),
                0
        );
    }
}
