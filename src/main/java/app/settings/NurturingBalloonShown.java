/*
 * Holds the singleton boolean setting key for the DataStore preference
 * "nurturing_balloon_complete", given FALSE as its SettingKey value.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class NurturingBalloonShown extends SettingKey<Boolean> {
    /**
     * Data is saved under "nurturing_balloon_complete" and not the class name, so any lookup by
     * stored name must use this string.
     */
    public static final NurturingBalloonShown instance = new NurturingBalloonShown(PreferencesKeys.booleanKey("nurturing_balloon_complete"), (Serializable) Boolean.FALSE);

    public NurturingBalloonShown(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NurturingBalloonShown);
    }

    @Override
    public int hashCode() {
        return 1390264354;
    }

    @Override
    public String toString() {
        return "NurturingBalloonShown";
    }
}
