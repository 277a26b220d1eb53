/*
 * A SettingKey for the DataStore boolean "push_personalize_enabled", with Boolean.TRUE as its
 * default value.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

/**
 * Whether push notifications follow the genres the user reads; on until turned off.
 */
public final class PersonalizeNotificationSetting extends SettingKey<Boolean> {
    public static final PersonalizeNotificationSetting instance = new PersonalizeNotificationSetting(PreferencesKeys.booleanKey("push_personalize_enabled"), Boolean.TRUE);

    /**
     * The arguments are untyped and go straight to SettingKey; instance passes the preferences key
     * first and the default second.
     */
    public PersonalizeNotificationSetting(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Equality by type only, in line with the constant hashCode, so separately built instances
     * count as one setting.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof PersonalizeNotificationSetting;
    }

    public int hashCode() {
        return 1311562851;
    }

    public String toString() {
        return "PersonalizeNotificationSetting";
    }
}
