/*
 * Declares a Long DataStore key, last_evaluation_dialog_requested_time_millis, with default -1L,
 * shared as one static instance.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 最後に評価ダイアログを出すようにリクエストしたのを保存しておく
 * 最後に表示した時間ではない
 */
public final class LastEvaluationDialogRequestedTimeMillis extends SettingKey<Long> {
    public static final LastEvaluationDialogRequestedTimeMillis instance;

    /**
     * Equality ignores the wrapped key: any two instances of this final class are equal.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastEvaluationDialogRequestedTimeMillis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 554621995;
    }

    @Override
    public final String toString() {
        return "LastEvaluationDialogRequestedTimeMillis";
    }

    public LastEvaluationDialogRequestedTimeMillis(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The default -1L is smaller than every non-negative millisecond value, so it sorts before
        // any real timestamp stored here.
        instance = new LastEvaluationDialogRequestedTimeMillis(
                PreferencesKeys.longKey("last_evaluation_dialog_requested_time_millis"),
                -1L
        );
    }
}
