/*
 * Defines a shared Boolean preference key stored as is_rpcookie_login, defaulting to false.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class IsRpCookieLoginPref extends SettingKey<Boolean> {
    /**
     * The stored name lacks the underscore that the class name suggests, so lookups must use
     * is_rpcookie_login exactly.
     */
    public static final IsRpCookieLoginPref instance = new IsRpCookieLoginPref(PreferencesKeys.booleanKey("is_rpcookie_login"), Boolean.FALSE);

    public IsRpCookieLoginPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof IsRpCookieLoginPref;
    }

    public int hashCode() {
        return -2086689631;
    }

    public String toString() {
        return "IsRpCookieLogin";
    }
}
