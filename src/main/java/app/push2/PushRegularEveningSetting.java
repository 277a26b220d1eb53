/*
 * Shared setting entry of type HAS_STATE_ITEM, labelled by R.string.setting_push_regular_evening.
 * Equality depends only on the class, not on the label given to SettingItem. hashCode returns a
 * fixed value, so equal instances always hash alike, and toString gives PushRegularEvening.
 */
package app.push2;

import app.setting.SettingItem;
import app.setting.SettingItemType;
import com.ixvano.android.dmenunews.R;

public final class PushRegularEveningSetting extends SettingItem {
    public static final PushRegularEveningSetting INSTANCE = new PushRegularEveningSetting(R.string.setting_push_regular_evening, 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushRegularEveningSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1329389508;
    }

    @Override
    public final String toString() {
        return "PushRegularEvening";
    }

    public PushRegularEveningSetting(int labelRes, int flags) {
        super(SettingItemType.HAS_STATE_ITEM, labelRes, null);
    }
}
