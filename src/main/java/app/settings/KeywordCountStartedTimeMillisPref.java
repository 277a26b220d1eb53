/*
 * Defines a shared Long preference key, keyword_count_started_time_millis, with a default of -1.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class KeywordCountStartedTimeMillisPref extends SettingKey<Long> {
    /**
     * The default is -1L, a Long literal, so it boxes to Long and matches the SettingKey<Long>
     * type; a plain -1 would box to Integer.
     */
    public static final KeywordCountStartedTimeMillisPref instance = new KeywordCountStartedTimeMillisPref(PreferencesKeys.longKey("keyword_count_started_time_millis"), -1L);

    public KeywordCountStartedTimeMillisPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof KeywordCountStartedTimeMillisPref;
    }

    public int hashCode() {
        return -234052814;
    }

    public String toString() {
        return "KeywordCountStartedTimeMillis";
    }
}
