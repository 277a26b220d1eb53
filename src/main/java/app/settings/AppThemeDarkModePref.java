/*
 * Defines a shared String preference key stored under theme_id, with an empty-string default.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class AppThemeDarkModePref extends SettingKey<String> {
    public static final AppThemeDarkModePref instance = new AppThemeDarkModePref(PreferencesKeys.stringKey("theme_id"), "");

    public AppThemeDarkModePref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof AppThemeDarkModePref;
    }

    public int hashCode() {
        return -1965244515;
    }

    /**
     * The label differs from the stored key name: code looking up data by key must use theme_id,
     * not this string.
     */
    public String toString() {
        return "AppThemeDarkMode";
    }
}
