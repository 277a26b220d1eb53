/*
 * Wraps the Long DataStore key last_ranking_tab_opened_time_millis, default -1L, in one
 * SettingKey<Long> built during class initialization.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * ランキングタブを最後に開いた時間（UNIXタイムスタンプ（ミリ秒））
 */
public final class LastRankingTabOpenedTimeMillis extends SettingKey<Long> {
    public static final LastRankingTabOpenedTimeMillis instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        // Same-object check first; any other instance of this class also ends up equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastRankingTabOpenedTimeMillis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -313793107;
    }

    @Override
    public final String toString() {
        return "LastRankingTabOpenedTimeMillis";
    }

    public LastRankingTabOpenedTimeMillis(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // longKey pairs with the Long type argument, and the boxed -1L default keeps that type,
        // since a plain -1 would box to Integer.
        instance = new LastRankingTabOpenedTimeMillis(
                PreferencesKeys.longKey("last_ranking_tab_opened_time_millis"),
                -1L
        );
    }
}
