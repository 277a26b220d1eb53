/*
 * Supplies the Integer DataStore key tutorial_launch_count, starting at 0, through one static
 * instance created in the static initializer.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * チュートリアルが起動された回数
 */
public final class TutorialLaunchCount extends SettingKey<Integer> {
    public static final TutorialLaunchCount instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialLaunchCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -508941246;
    }

    /**
     * Returns the class name rather than the stored key name.
     */
    @Override
    public final String toString() {
        return "TutorialLaunchCount";
    }

    public TutorialLaunchCount(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The literal 0 boxes to Integer, matching intKey; writing 0L would box to Long and still
        // compile, because the constructor takes Serializable.
        instance = new TutorialLaunchCount(
                PreferencesKeys.intKey("tutorial_launch_count"),
                0
        );
    }
}
