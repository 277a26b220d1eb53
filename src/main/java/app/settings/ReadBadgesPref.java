package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class ReadBadgesPref extends SettingKey<java.util.Set<String>> {
    /**
     * Built with stringSetKey, unlike the Boolean and Integer keys; equality is by type, matching
     * the fixed hashCode.
     */
    public static final ReadBadgesPref instance = new ReadBadgesPref(PreferencesKeys.stringSetKey("read_badges"), (Serializable) java.util.Collections.emptySet());

    public ReadBadgesPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof ReadBadgesPref;
    }

    public int hashCode() {
        return -1990855550;
    }

    public String toString() {
        return "ReadBadges";
    }
}
