/*
 * Defines the shared String setting key for the DataStore preference
 * "weather_update_datetime_auto_sync", kept separate from WeatherUpdateDatetime by both stored
 * name and class.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WeatherUpdateDatetimeAutoSync extends SettingKey<String> {
    public static final WeatherUpdateDatetimeAutoSync instance = new WeatherUpdateDatetimeAutoSync(PreferencesKeys.stringKey("weather_update_datetime_auto_sync"), "");

    public WeatherUpdateDatetimeAutoSync(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WeatherUpdateDatetimeAutoSync);
    }

    @Override
    public int hashCode() {
        return -1749629466;
    }

    @Override
    public String toString() {
        // Returns the class name, not "weather_update_datetime_auto_sync", so the text form shows
        // the type rather than the stored name.
        return "WeatherUpdateDatetimeAutoSync";
    }
}
