/*
 * Holds the shared Long setting key for the DataStore long preference
 * "tutorial_lottery_push_launch_time", created with -1L handed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class TutorialLotteryPushLaunchTime extends SettingKey<Long> {
    /**
     * The -1L literal is boxed to Long before the Serializable cast, so its type matches longKey
     * and SettingKey<Long>.
     */
    public static final TutorialLotteryPushLaunchTime instance = new TutorialLotteryPushLaunchTime(PreferencesKeys.longKey("tutorial_lottery_push_launch_time"), (Serializable) (-1L));

    public TutorialLotteryPushLaunchTime(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TutorialLotteryPushLaunchTime);
    }

    @Override
    public int hashCode() {
        return 1309334313;
    }

    @Override
    public String toString() {
        return "TutorialLotteryPushLaunchTime";
    }
}
