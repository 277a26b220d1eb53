/*
 * Provides the shared String setting key for the DataStore preference
 * "weather_detail_city_code_auto_sync", kept apart from WeatherDetailCityCode by its distinct name
 * and class.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WeatherDetailCityCodeAutoSync extends SettingKey<String> {
    public static final WeatherDetailCityCodeAutoSync instance = new WeatherDetailCityCodeAutoSync(PreferencesKeys.stringKey("weather_detail_city_code_auto_sync"), "");

    public WeatherDetailCityCodeAutoSync(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Class-only comparison means this key never equals WeatherDetailCityCode, even though
        // both wrap string preferences.
        return this == obj || (obj instanceof WeatherDetailCityCodeAutoSync);
    }

    @Override
    public int hashCode() {
        return 1477253867;
    }

    @Override
    public String toString() {
        return "WeatherDetailCityCodeAutoSync";
    }
}
