/*
 * Supplies a Boolean DataStore preference key, d_account_login_dialog_shown, with default true,
 * held in one static instance; because equality ignores identity, any instance can stand for the
 * key.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class DAccountLoginDialogShown extends SettingKey<Boolean> {
    public static final DAccountLoginDialogShown instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DAccountLoginDialogShown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 596068837;
    }

    @Override
    public final String toString() {
        return "DAccountLoginDialogShown";
    }

    public DAccountLoginDialogShown(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The default passed here is true, unlike most other Boolean keys in this package, which
        // pass false.
        instance = new DAccountLoginDialogShown(
                PreferencesKeys.booleanKey("d_account_login_dialog_shown"),
                true
        );
    }
}
