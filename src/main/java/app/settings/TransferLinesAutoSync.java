/*
 * Supplies the String DataStore key transfer_lines_auto_sync, empty by default, as a static
 * singleton kept under a name separate from transfer_lines.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 自動同期で取得された路線リスト
 */
public final class TransferLinesAutoSync extends SettingKey<String> {
    public static final TransferLinesAutoSync instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Type-only test: once the argument is a TransferLinesAutoSync, it counts as equal
        // whatever key it wraps.
        if (!(other instanceof TransferLinesAutoSync)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 571975490;
    }

    /**
     * Returns the class name, not the stored key name.
     */
    @Override
    public final String toString() {
        return "TransferLinesAutoSync";
    }

    public TransferLinesAutoSync(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new TransferLinesAutoSync(
                PreferencesKeys.stringKey("transfer_lines_auto_sync"),
                ""
        );
    }
}
