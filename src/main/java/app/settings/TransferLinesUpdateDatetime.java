/*
 * Declares the String DataStore key transfer_lines_update_datetime with an empty default, exposed
 * as one static instance; the time is kept as text rather than as a Long.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 交通機関の路線リストの更新日時
 */
public final class TransferLinesUpdateDatetime extends SettingKey<String> {
    public static final TransferLinesUpdateDatetime instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferLinesUpdateDatetime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1696270268;
    }

    @Override
    public final String toString() {
        return "TransferLinesUpdateDatetime";
    }

    public TransferLinesUpdateDatetime(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The name must stay distinct from transfer_lines_update_datetime_auto_sync and every
        // other key, since DataStore entries are told apart by name.
        instance = new TransferLinesUpdateDatetime(
                PreferencesKeys.stringKey("transfer_lines_update_datetime"),
                ""
        );
    }
}
