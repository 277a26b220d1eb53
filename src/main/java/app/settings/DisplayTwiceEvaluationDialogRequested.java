/*
 * Declares a Boolean DataStore key, display_twice_evaluation_dialog_requested, defaulting to false
 * and reachable through a static singleton; its equals, hashCode and toString ignore the wrapped
 * key and use only the class.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class DisplayTwiceEvaluationDialogRequested extends SettingKey<Boolean> {
    public static final DisplayTwiceEvaluationDialogRequested instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, this instanceof check accepts exactly this type; no field is
        // compared after it, so any two instances are equal.
        if (!(other instanceof DisplayTwiceEvaluationDialogRequested)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -664782424;
    }

    @Override
    public final String toString() {
        return "DisplayTwiceEvaluationDialogRequested";
    }

    public DisplayTwiceEvaluationDialogRequested(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new DisplayTwiceEvaluationDialogRequested(
                PreferencesKeys.booleanKey("display_twice_evaluation_dialog_requested"),
                false
        );
    }
}
