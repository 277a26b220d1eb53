/*
 * Provides the String DataStore key fortune_code_auto_sync, empty by default, as a singleton
 * SettingKey; it sits under a stored name separate from fortune_code, so the two values are kept
 * apart.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 自動同期で取得された星座コード
 */
public final class FortuneCodeAutoSync extends SettingKey<String> {
    public static final FortuneCodeAutoSync instance;

    /**
     * Instances are equal whenever both are FortuneCodeAutoSync, matching the constant hashCode
     * below, so map lookups reach the same entry.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FortuneCodeAutoSync)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1128369724;
    }

    @Override
    public final String toString() {
        return "FortuneCodeAutoSync";
    }

    public FortuneCodeAutoSync(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new FortuneCodeAutoSync(
                PreferencesKeys.stringKey("fortune_code_auto_sync"),
                ""
        );
    }
}
