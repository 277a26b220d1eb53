/*
 * Provides the String DataStore key transfer_lines_update_datetime_auto_sync, empty by default,
 * through a singleton whose equals, hashCode and toString depend only on the class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 自動同期で取得された路線リストの更新日時
 */
public final class TransferLinesUpdateDatetimeAutoSync extends SettingKey<String> {
    public static final TransferLinesUpdateDatetimeAutoSync instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        // Identity match first; the type check then accepts any other instance of this final class
        // and rejects null and other classes.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferLinesUpdateDatetimeAutoSync)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 889253062;
    }

    @Override
    public final String toString() {
        return "TransferLinesUpdateDatetimeAutoSync";
    }

    /**
     * The static block calls this once to build instance.
     */
    public TransferLinesUpdateDatetimeAutoSync(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new TransferLinesUpdateDatetimeAutoSync(
                PreferencesKeys.stringKey("transfer_lines_update_datetime_auto_sync"),
                ""
        );
    }
}
