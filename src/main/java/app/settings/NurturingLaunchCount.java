/*
 * Provides the shared Integer setting key for the DataStore int preference
 * "nurturing_launch_count", constructed with 0 as the value SettingKey receives.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class NurturingLaunchCount extends SettingKey<Integer> {
    /**
     * The 0 literal boxes to an Integer, matching the intKey type and SettingKey<Integer>.
     */
    public static final NurturingLaunchCount instance = new NurturingLaunchCount(PreferencesKeys.intKey("nurturing_launch_count"), (Serializable) 0);

    public NurturingLaunchCount(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NurturingLaunchCount);
    }

    @Override
    public int hashCode() {
        return -446891236;
    }

    @Override
    public String toString() {
        return "NurturingLaunchCount";
    }
}
