/*
 * Defines a String DataStore key, fortune_code, with an empty-string default, exposed as one
 * static SettingKey<String> instance whose equality depends only on its class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 現在選択されている星座
 */
public final class FortuneCode extends SettingKey<String> {
    public static final FortuneCode instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FortuneCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 674725682;
    }

    @Override
    public final String toString() {
        return "FortuneCode";
    }

    /**
     * The key and default arrive as plain Object and Serializable, so the compiler does not check
     * them against the String type argument.
     */
    public FortuneCode(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new FortuneCode(
                PreferencesKeys.stringKey("fortune_code"),
                ""
        );
    }
}
