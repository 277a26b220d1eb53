/*
 * Defines a shared Boolean preference key, already_push_permission_requested, with false as its
 * default.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class AlreadyPushPermissionRequestedPref extends SettingKey<Boolean> {
    /**
     * The public constructor allows more instances, but equals treats every instance as the same
     * key.
     */
    public static final AlreadyPushPermissionRequestedPref instance = new AlreadyPushPermissionRequestedPref(PreferencesKeys.booleanKey("already_push_permission_requested"), Boolean.FALSE);

    public AlreadyPushPermissionRequestedPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof AlreadyPushPermissionRequestedPref;
    }

    public int hashCode() {
        return -494893687;
    }

    /**
     * Returns a label that differs from the stored key string.
     */
    public String toString() {
        return "AlreadyPushPermissionRequested";
    }
}
