/*
 * Exposes one shared String setting key bound to the DataStore preference
 * "weather_update_datetime", constructed once when the class initializes.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WeatherUpdateDatetime extends SettingKey<String> {
    public static final WeatherUpdateDatetime instance = new WeatherUpdateDatetime(PreferencesKeys.stringKey("weather_update_datetime"), "");

    public WeatherUpdateDatetime(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WeatherUpdateDatetime);
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, which treats all instances of this class as equal.
        return -548667172;
    }

    @Override
    public String toString() {
        return "WeatherUpdateDatetime";
    }
}
