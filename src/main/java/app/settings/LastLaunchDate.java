/*
 * Defines a String DataStore key, last_launch_date, empty by default, as a single SettingKey
 * instance; the date is kept as text, not as a Long timestamp.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class LastLaunchDate extends SettingKey<String> {
    public static final LastLaunchDate instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        // Identity shortcut; for an instance of this class, the instanceof check below would give
        // the same result anyway.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastLaunchDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -14184109;
    }

    @Override
    public final String toString() {
        return "LastLaunchDate";
    }

    public LastLaunchDate(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new LastLaunchDate(
                PreferencesKeys.stringKey("last_launch_date"),
                ""
        );
    }
}
