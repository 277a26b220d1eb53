/*
 * Exposes the shared boolean setting key for the DataStore preference "view_coupon_banner", built
 * eagerly with TRUE passed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class ViewCouponBanner extends SettingKey<Boolean> {
    public static final ViewCouponBanner instance = new ViewCouponBanner(PreferencesKeys.booleanKey("view_coupon_banner"), (Serializable) Boolean.TRUE);

    public ViewCouponBanner(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ViewCouponBanner);
    }

    @Override
    public int hashCode() {
        return 64071507;
    }

    @Override
    public String toString() {
        // Returns the class name, not the stored preference name, as the key's text form.
        return "ViewCouponBanner";
    }
}
