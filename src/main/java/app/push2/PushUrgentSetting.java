/*
 * Shared setting entry of type HAS_STATE_ITEM, labelled by R.string.setting_push_urgent. Equality
 * depends only on the class, not on the label given to SettingItem. hashCode returns a fixed
 * value, so equal instances always hash alike, and toString gives PushUrgent.
 */
package app.push2;

import app.setting.SettingItem;
import app.setting.SettingItemType;
import com.ixvano.android.dmenunews.R;

public final class PushUrgentSetting extends SettingItem {
    public static final PushUrgentSetting INSTANCE = new PushUrgentSetting(R.string.setting_push_urgent, 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushUrgentSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1337075151;
    }

    @Override
    public final String toString() {
        return "PushUrgent";
    }

    public PushUrgentSetting(int labelRes, int flags) {
        super(SettingItemType.HAS_STATE_ITEM, labelRes, null);
    }
}
