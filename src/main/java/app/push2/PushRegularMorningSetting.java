/*
 * Shared setting entry of type HAS_STATE_ITEM, labelled by R.string.setting_push_regular_morning.
 * Equality depends only on the class, not on the label given to SettingItem. hashCode returns a
 * fixed value, so equal instances always hash alike, and toString gives PushRegularMorning.
 */
package app.push2;

import app.setting.SettingItem;
import app.setting.SettingItemType;
import com.ixvano.android.dmenunews.R;

public final class PushRegularMorningSetting extends SettingItem {
    public static final PushRegularMorningSetting INSTANCE = new PushRegularMorningSetting(R.string.setting_push_regular_morning, 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushRegularMorningSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1287274360;
    }

    @Override
    public final String toString() {
        return "PushRegularMorning";
    }

    public PushRegularMorningSetting(int labelRes, int flags) {
        super(SettingItemType.HAS_STATE_ITEM, labelRes, null);
    }
}
