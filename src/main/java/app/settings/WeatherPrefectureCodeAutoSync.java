/*
 * Holds the shared String setting key for the DataStore preference
 * "weather_prefecture_code_auto_sync", created eagerly in the field initializer.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WeatherPrefectureCodeAutoSync extends SettingKey<String> {
    public static final WeatherPrefectureCodeAutoSync instance = new WeatherPrefectureCodeAutoSync(PreferencesKeys.stringKey("weather_prefecture_code_auto_sync"), "");

    public WeatherPrefectureCodeAutoSync(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores constructor arguments and checks only that the object is of this class,
        // so all instances are equal.
        return this == obj || (obj instanceof WeatherPrefectureCodeAutoSync);
    }

    @Override
    public int hashCode() {
        return -789925372;
    }

    @Override
    public String toString() {
        return "WeatherPrefectureCodeAutoSync";
    }
}
