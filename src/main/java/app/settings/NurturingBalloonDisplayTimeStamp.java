/*
 * Defines a shared Long setting key backed by the DataStore long preference
 * "nurturing_font_size_first_display_timestamp", created with -1L as the value SettingKey
 * receives.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class NurturingBalloonDisplayTimeStamp extends SettingKey<Long> {
    /**
     * The stored name differs from the class name: toString reports the class name, while
     * DataStore uses this string.
     */
    public static final NurturingBalloonDisplayTimeStamp instance = new NurturingBalloonDisplayTimeStamp(PreferencesKeys.longKey("nurturing_font_size_first_display_timestamp"), (Serializable) (-1L));

    public NurturingBalloonDisplayTimeStamp(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NurturingBalloonDisplayTimeStamp);
    }

    @Override
    public int hashCode() {
        return -507061597;
    }

    @Override
    public String toString() {
        return "NurturingBalloonDisplayTimeStamp";
    }
}
