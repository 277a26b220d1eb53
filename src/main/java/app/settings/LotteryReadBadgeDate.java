/*
 * Defines a String DataStore key, lottery_read_badge_date, empty by default, held in a static
 * singleton of this SettingKey<String> subclass.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 宝くじ読み取り促進バッジの最終表示日
 */
public final class LotteryReadBadgeDate extends SettingKey<String> {
    public static final LotteryReadBadgeDate instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Only instances of this final class pass; null and other SettingKey subclasses such as
        // LastLaunchDate fail, even if they wrapped the same stored name.
        if (!(other instanceof LotteryReadBadgeDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 617596750;
    }

    /**
     * The text form is fixed to the class name.
     */
    @Override
    public final String toString() {
        return "LotteryReadBadgeDate";
    }

    public LotteryReadBadgeDate(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new LotteryReadBadgeDate(
                PreferencesKeys.stringKey("lottery_read_badge_date"),
                ""
        );
    }
}
