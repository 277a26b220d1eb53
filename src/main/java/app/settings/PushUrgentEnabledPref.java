/*
 * Defines a shared Boolean preference key, push_urgent_enabled, whose default is true.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class PushUrgentEnabledPref extends SettingKey<Boolean> {
    /**
     * Shares the true default with PushRegularNoonEnabledPref; the other Boolean keys in this
     * package default to false.
     */
    public static final PushUrgentEnabledPref instance = new PushUrgentEnabledPref(PreferencesKeys.booleanKey("push_urgent_enabled"), Boolean.TRUE);

    public PushUrgentEnabledPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof PushUrgentEnabledPref;
    }

    public int hashCode() {
        return -1693910486;
    }

    /**
     * Label only; persisted data uses push_urgent_enabled.
     */
    public String toString() {
        return "PushUrgentEnabled";
    }
}
