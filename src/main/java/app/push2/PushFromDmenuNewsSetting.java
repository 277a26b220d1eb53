/*
 * Shared setting entry of type HAS_STATE_ITEM, labelled by R.string.setting_push_from_d_menu.
 * Equality depends only on the class, not on the label given to SettingItem. hashCode returns a
 * fixed value, so equal instances always hash alike, and toString gives PushFromDmenuNews.
 */
package app.push2;

import app.setting.SettingItem;
import app.setting.SettingItemType;
import com.ixvano.android.dmenunews.R;

public final class PushFromDmenuNewsSetting extends SettingItem {
    public static final PushFromDmenuNewsSetting INSTANCE = new PushFromDmenuNewsSetting(R.string.setting_push_from_d_menu, 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushFromDmenuNewsSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 937687996;
    }

    @Override
    public final String toString() {
        return "PushFromDmenuNews";
    }

    public PushFromDmenuNewsSetting(int labelRes, int flags) {
        super(SettingItemType.HAS_STATE_ITEM, labelRes, null);
    }
}
