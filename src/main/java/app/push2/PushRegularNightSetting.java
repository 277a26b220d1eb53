/*
 * Shared setting entry of type HAS_STATE_ITEM, labelled by R.string.setting_push_regular_night.
 * Equality depends only on the class, not on the label given to SettingItem. hashCode returns a
 * fixed value, so equal instances always hash alike, and toString gives PushRegularNight.
 */
package app.push2;

import app.setting.SettingItem;
import app.setting.SettingItemType;
import com.ixvano.android.dmenunews.R;

public final class PushRegularNightSetting extends SettingItem {
    public static final PushRegularNightSetting INSTANCE = new PushRegularNightSetting(R.string.setting_push_regular_night, 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushRegularNightSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1490340044;
    }

    @Override
    public final String toString() {
        return "PushRegularNight";
    }

    public PushRegularNightSetting(int labelRes, int flags) {
        super(SettingItemType.HAS_STATE_ITEM, labelRes, null);
    }
}
