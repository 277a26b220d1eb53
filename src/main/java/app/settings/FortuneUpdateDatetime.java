/*
 * Declares the String DataStore key fortune_update_datetime with an empty default, held in one
 * static instance; the value is stored as text rather than as a Long like the millisecond keys in
 * this package.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 星座の最終更新日時
 */
public final class FortuneUpdateDatetime extends SettingKey<String> {
    public static final FortuneUpdateDatetime instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FortuneUpdateDatetime)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash; any fixed value keeps the equals contract, since all instances compare equal.
     */
    @Override
    public final int hashCode() {
        return 878919273;
    }

    @Override
    public final String toString() {
        return "FortuneUpdateDatetime";
    }

    public FortuneUpdateDatetime(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new FortuneUpdateDatetime(
                PreferencesKeys.stringKey("fortune_update_datetime"),
                ""
        );
    }
}
