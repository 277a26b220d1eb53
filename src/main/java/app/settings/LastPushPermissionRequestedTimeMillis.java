/*
 * Provides the Long DataStore key last_push_permission_requested_time_millis, default -1L, through
 * a static singleton whose equality and hash depend only on the class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 最後にPUSH通知権限の設定ダイアログを出したのを保存しておく
 */
public final class LastPushPermissionRequestedTimeMillis extends SettingKey<Long> {
    public static final LastPushPermissionRequestedTimeMillis instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastPushPermissionRequestedTimeMillis)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one constant for all instances, which equals requires because it treats them all as
     * equal.
     */
    @Override
    public final int hashCode() {
        return -317628762;
    }

    @Override
    public final String toString() {
        return "LastPushPermissionRequestedTimeMillis";
    }

    /**
     * Public, so extra instances can be created; they still compare equal to instance.
     */
    public LastPushPermissionRequestedTimeMillis(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new LastPushPermissionRequestedTimeMillis(
                PreferencesKeys.longKey("last_push_permission_requested_time_millis"),
                -1L
        );
    }
}
