/*
 * Defines a shared Boolean preference key, push_regular_noon_enabled, that defaults to true.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class PushRegularNoonEnabledPref extends SettingKey<Boolean> {
    /**
     * Unlike most Boolean keys in this package, the default passed here is Boolean.TRUE.
     */
    public static final PushRegularNoonEnabledPref instance = new PushRegularNoonEnabledPref(PreferencesKeys.booleanKey("push_regular_noon_enabled"), Boolean.TRUE);

    public PushRegularNoonEnabledPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Class-based equality keeps every instance equal and consistent with the constant hashCode.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof PushRegularNoonEnabledPref;
    }

    public int hashCode() {
        return -1748204709;
    }

    public String toString() {
        return "PushRegularNoonEnabled";
    }
}
