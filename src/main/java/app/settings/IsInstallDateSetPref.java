/*
 * Defines a shared Boolean preference key, is_install_date_set, whose default is false.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class IsInstallDateSetPref extends SettingKey<Boolean> {
    /**
     * The first argument is the DataStore key object; the second is the default, boxed as
     * Boolean.FALSE to satisfy the Serializable parameter.
     */
    public static final IsInstallDateSetPref instance = new IsInstallDateSetPref(PreferencesKeys.booleanKey("is_install_date_set"), Boolean.FALSE);

    public IsInstallDateSetPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof IsInstallDateSetPref;
    }

    public int hashCode() {
        return 1050307743;
    }

    public String toString() {
        return "IsInstallDateSet";
    }
}
