/*
 * Provides a String DataStore key named mission_achievement_retry with an empty default, exposed
 * as one static instance created when the class is first initialized.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class MissionAchievementRetry extends SettingKey<String> {
    public static final MissionAchievementRetry instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissionAchievementRetry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 358868425;
    }

    @Override
    public final String toString() {
        return "MissionAchievementRetry";
    }

    /**
     * The constructor accepts any Object and Serializable, so nothing here checks that the key is
     * a stringKey or that the default is a String.
     */
    public MissionAchievementRetry(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new MissionAchievementRetry(
                PreferencesKeys.stringKey("mission_achievement_retry"),
                ""
        );
    }
}
