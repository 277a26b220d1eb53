/*
 * Defines a shared String setting key for the DataStore preference "weather_detail_city_code",
 * built in a static block with the string "101" handed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WeatherDetailCityCode extends SettingKey<String> {
    public static final WeatherDetailCityCode instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new WeatherDetailCityCode(PreferencesKeys.stringKey("weather_detail_city_code"), "101");
    }

    public WeatherDetailCityCode(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WeatherDetailCityCode);
    }

    @Override
    public int hashCode() {
        // The fixed constant hash pairs with the class-only equals, so every instance hashes
        // alike.
        return -367645983;
    }

    @Override
    public String toString() {
        return "WeatherDetailCityCode";
    }
}
