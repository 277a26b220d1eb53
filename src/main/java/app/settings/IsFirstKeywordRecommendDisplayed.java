/*
 * Defines the shared boolean setting key for the DataStore preference
 * "is_first_keyword_recommend_displayed", created eagerly in the field initializer with FALSE
 * passed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class IsFirstKeywordRecommendDisplayed extends SettingKey<Boolean> {
    public static final IsFirstKeywordRecommendDisplayed instance = new IsFirstKeywordRecommendDisplayed(PreferencesKeys.booleanKey("is_first_keyword_recommend_displayed"), (Serializable) Boolean.FALSE);

    public IsFirstKeywordRecommendDisplayed(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality tests only the runtime class, so every instance counts as the same setting
        // whatever it was constructed with.
        return this == obj || (obj instanceof IsFirstKeywordRecommendDisplayed);
    }

    @Override
    public int hashCode() {
        return 1886550372;
    }

    @Override
    public String toString() {
        return "IsFirstKeywordRecommendDisplayed";
    }
}
