/*
 * Defines a shared Boolean preference key, is_nurturing_keyword_add_promotion_never_displayed,
 * whose default is false.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class IsNurturingKeywordAddPromotionNeverDisplayedPref extends SettingKey<Boolean> {
    /**
     * The DataStore key string here is what persists; renaming it would stop reading values saved
     * under the old name.
     */
    public static final IsNurturingKeywordAddPromotionNeverDisplayedPref instance = new IsNurturingKeywordAddPromotionNeverDisplayedPref(PreferencesKeys.booleanKey("is_nurturing_keyword_add_promotion_never_displayed"), Boolean.FALSE);

    public IsNurturingKeywordAddPromotionNeverDisplayedPref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Equality by class alone agrees with the constant hashCode.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof IsNurturingKeywordAddPromotionNeverDisplayedPref;
    }

    public int hashCode() {
        return -2037582358;
    }

    public String toString() {
        return "IsNurturingKeywordAddPromotionNeverDisplayed";
    }
}
