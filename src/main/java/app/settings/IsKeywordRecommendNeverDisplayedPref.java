/*
 * Defines a shared Boolean preference key, is_keyword_recommend_never_displayed, with false as its
 * default.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class IsKeywordRecommendNeverDisplayedPref extends SettingKey<Boolean> {
    public static final IsKeywordRecommendNeverDisplayedPref instance = new IsKeywordRecommendNeverDisplayedPref(PreferencesKeys.booleanKey("is_keyword_recommend_never_displayed"), Boolean.FALSE);

    public IsKeywordRecommendNeverDisplayedPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Every instance equals every other, so the equals and hashCode pair stays consistent with the
     * constant returned below.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof IsKeywordRecommendNeverDisplayedPref;
    }

    public int hashCode() {
        return -156480434;
    }

    /**
     * Returns a readable label, not the stored key string.
     */
    public String toString() {
        return "IsKeywordRecommendNeverDisplayed";
    }
}
