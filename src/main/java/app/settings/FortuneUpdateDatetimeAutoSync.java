/*
 * Wraps the String DataStore key fortune_update_datetime_auto_sync, empty by default, in a static
 * singleton kept under its own name, apart from fortune_update_datetime.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 自動同期で取得された星座コードの更新日時
 */
public final class FortuneUpdateDatetimeAutoSync extends SettingKey<String> {
    public static final FortuneUpdateDatetimeAutoSync instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FortuneUpdateDatetimeAutoSync)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -571333005;
    }

    /**
     * Returns the class name, not the stored key name, so printed output shows
     * FortuneUpdateDatetimeAutoSync rather than fortune_update_datetime_auto_sync.
     */
    @Override
    public final String toString() {
        return "FortuneUpdateDatetimeAutoSync";
    }

    public FortuneUpdateDatetimeAutoSync(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new FortuneUpdateDatetimeAutoSync(
                PreferencesKeys.stringKey("fortune_update_datetime_auto_sync"),
                ""
        );
    }
}
