/*
 * Defines the shared String setting key for the DataStore preference "weather_prefecture_code",
 * constructed in a static initializer with "13" passed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WeatherPrefectureCode extends SettingKey<String> {
    public static final WeatherPrefectureCode instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        // The "13" here is a String literal, which matches the stringKey type, not an int.
        instance = new WeatherPrefectureCode(PreferencesKeys.stringKey("weather_prefecture_code"), "13");
    }

    public WeatherPrefectureCode(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WeatherPrefectureCode);
    }

    @Override
    public int hashCode() {
        return 1661266682;
    }

    @Override
    public String toString() {
        return "WeatherPrefectureCode";
    }
}
