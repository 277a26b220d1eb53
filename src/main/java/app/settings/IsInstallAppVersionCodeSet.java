/*
 * Defines a singleton settings key for a boolean DataStore preference named
 * is_install_app_version_code_set, with FALSE as its default.
 */
package app.settings;

import preferences.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class IsInstallAppVersionCodeSet extends SettingKey<Boolean> {

    public static final IsInstallAppVersionCodeSet INSTALL_VERSION_SET;

    static {
        INSTALL_VERSION_SET = new IsInstallAppVersionCodeSet(PreferencesKeys.booleanKey("is_install_app_version_code_set"), Boolean.FALSE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IsInstallAppVersionCodeSet)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 737157321;
    }

    @Override
    public String toString() {
        return "IsInstallAppVersionCodeSet";
    }

    public IsInstallAppVersionCodeSet(Object obj, Serializable defaultValue) {
        super(obj, defaultValue);
    }
}
