/*
 * Exposes one shared boolean setting key bound to the DataStore preference "is_auto_login",
 * constructed with FALSE as the value SettingKey receives.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class IsAutoLogin extends SettingKey<Boolean> {
    public static final IsAutoLogin instance = new IsAutoLogin(PreferencesKeys.booleanKey("is_auto_login"), (Serializable) Boolean.FALSE);

    public IsAutoLogin(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsAutoLogin);
    }

    @Override
    public int hashCode() {
        return -1974108588;
    }

    @Override
    public String toString() {
        // Gives the class name as the key's text form rather than the stored preference name.
        return "IsAutoLogin";
    }
}
