/*
 * Defines a single shared Integer preference key, accept_terms_app_version, defaulting to 0.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class AcceptTermsAppVersionPref extends SettingKey<Integer> {
    public static final AcceptTermsAppVersionPref instance = new AcceptTermsAppVersionPref(PreferencesKeys.intKey("accept_terms_app_version"), 0);

    public AcceptTermsAppVersionPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Any two instances compare equal, which agrees with the constant hashCode below, so copies
     * behave as one key in maps and sets.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof AcceptTermsAppVersionPref;
    }

    public int hashCode() {
        return 792901274;
    }

    public String toString() {
        return "AcceptTermsAppVersion";
    }
}
