/*
 * Defines a shared Boolean preference key, stored as
 * marketing_should_retry_update_mission_to_achieved, defaulting to false.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class ShouldRetryUpdateMissionToAchievedPref extends SettingKey<Boolean> {
    /**
     * The stored name carries a marketing_ prefix that neither the class name nor toString has, so
     * lookups by string must include it.
     */
    public static final ShouldRetryUpdateMissionToAchievedPref instance = new ShouldRetryUpdateMissionToAchievedPref(PreferencesKeys.booleanKey("marketing_should_retry_update_mission_to_achieved"), Boolean.FALSE);

    public ShouldRetryUpdateMissionToAchievedPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    public boolean equals(final Object o) {
        return this == o || o instanceof ShouldRetryUpdateMissionToAchievedPref;
    }

    public int hashCode() {
        return 1721199192;
    }

    public String toString() {
        return "ShouldRetryUpdateMissionToAchieved";
    }
}
