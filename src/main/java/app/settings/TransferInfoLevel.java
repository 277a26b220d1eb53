/*
 * Wraps the String DataStore key transfer_info_level, with an empty default, in a singleton
 * SettingKey<String>; equality, hashing and toString use the class alone.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 遅延・運休情報の詳細/シンプル表示モード設定
 */
public final class TransferInfoLevel extends SettingKey<String> {
    public static final TransferInfoLevel instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferInfoLevel)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash matching class-only equals.
     */
    @Override
    public final int hashCode() {
        return -53907921;
    }

    @Override
    public final String toString() {
        return "TransferInfoLevel";
    }

    public TransferInfoLevel(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        // The setting is stored as free text through stringKey, so nothing here limits it to
        // particular mode values.
        instance = new TransferInfoLevel(
                PreferencesKeys.stringKey("transfer_info_level"),
                ""
        );
    }
}
