/*
 * Defines a shared Integer preference key, tos_version, with a default of 0.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class TosVersionPref extends SettingKey<Integer> {
    public static final TosVersionPref instance = new TosVersionPref(PreferencesKeys.intKey("tos_version"), 0);

    public TosVersionPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Any instance equals any other of this class, consistent with the fixed hashCode, so
     * duplicates act as one key.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof TosVersionPref;
    }

    public int hashCode() {
        return -494723460;
    }

    public String toString() {
        return "TosVersion";
    }
}
