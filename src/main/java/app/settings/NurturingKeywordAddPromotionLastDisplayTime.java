/*
 * Defines a shared Long setting key for the DataStore long preference
 * "nurturing_keyword_add_promotion_last_display_time", created once with -1L as the value handed
 * to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class NurturingKeywordAddPromotionLastDisplayTime extends SettingKey<Long> {
    /**
     * The literal is boxed to a Long and cast to Serializable, matching the constructor's
     * parameter type.
     */
    public static final NurturingKeywordAddPromotionLastDisplayTime instance = new NurturingKeywordAddPromotionLastDisplayTime(PreferencesKeys.longKey("nurturing_keyword_add_promotion_last_display_time"), (Serializable) (-1L));

    public NurturingKeywordAddPromotionLastDisplayTime(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NurturingKeywordAddPromotionLastDisplayTime);
    }

    @Override
    public int hashCode() {
        return -1166069970;
    }

    @Override
    public String toString() {
        return "NurturingKeywordAddPromotionLastDisplayTime";
    }
}
