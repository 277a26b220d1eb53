/*
 * Defines a String DataStore key, transfer_lines, defaulting to empty, shared through one static
 * instance.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 交通機関の路線リスト
 */
public final class TransferLines extends SettingKey<String> {
    public static final TransferLines instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferLines)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1684143672;
    }

    @Override
    public final String toString() {
        return "TransferLines";
    }

    public TransferLines(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        // The whole list goes into one string entry; stringKey holds text only, so any list
        // structure has to be encoded by the code that reads and writes it.
        instance = new TransferLines(
                PreferencesKeys.stringKey("transfer_lines"),
                ""
        );
    }
}
