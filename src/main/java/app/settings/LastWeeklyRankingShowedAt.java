/*
 * Declares the Long DataStore key last_weekly_ranking_showed_at with default -1L, published as one
 * static instance whose equals, hashCode and toString look only at the class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 最後に週間ランキングを表示した日時
 */
public final class LastWeeklyRankingShowedAt extends SettingKey<Long> {
    public static final LastWeeklyRankingShowedAt instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastWeeklyRankingShowedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -489743694;
    }

    @Override
    public final String toString() {
        return "LastWeeklyRankingShowedAt";
    }

    public LastWeeklyRankingShowedAt(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // Keys are matched by this name string, so changing it would leave any value saved under
        // the old name unread.
        instance = new LastWeeklyRankingShowedAt(
                PreferencesKeys.longKey("last_weekly_ranking_showed_at"),
                -1L
        );
    }
}
