/*
 * Shared setting entry of type HAS_STATE_ITEM, labelled by R.string.setting_push_regular_noon.
 * Equality depends only on the class, not on the label given to SettingItem. hashCode returns a
 * fixed value, so equal instances always hash alike, and toString gives PushRegularNoon.
 */
package app.push2;

import app.setting.SettingItem;
import app.setting.SettingItemType;
import com.ixvano.android.dmenunews.R;

public final class PushRegularNoonSetting extends SettingItem {
    public static final PushRegularNoonSetting INSTANCE = new PushRegularNoonSetting(R.string.setting_push_regular_noon, 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushRegularNoonSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1614486484;
    }

    @Override
    public final String toString() {
        return "PushRegularNoon";
    }

    public PushRegularNoonSetting(int labelRes, int flags) {
        super(SettingItemType.HAS_STATE_ITEM, labelRes, null);
    }
}
