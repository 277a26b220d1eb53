/*
 * Wraps the Long DataStore key tutorial_login_push_launch_time, default -1L, in a static singleton
 * whose equals, hashCode and toString use only the class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class TutorialLoginPushLaunchTime extends SettingKey<Long> {
    public static final TutorialLoginPushLaunchTime instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Type-only check; no field comparison follows.
        if (!(other instanceof TutorialLoginPushLaunchTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -932188983;
    }

    @Override
    public final String toString() {
        return "TutorialLoginPushLaunchTime";
    }

    public TutorialLoginPushLaunchTime(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The L suffix matters: -1 alone would box to Integer through the Serializable parameter
        // and no longer match longKey.
        instance = new TutorialLoginPushLaunchTime(
                PreferencesKeys.longKey("tutorial_login_push_launch_time"),
                -1L
        );
    }
}
