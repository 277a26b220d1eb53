/*
 * Singleton settings row for the support entry: an ITEM that uses the open-outside icon rather
 * than the right arrow the other rows use.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class SupportItem extends SettingItem {
    public static final SupportItem INSTANCE = new SupportItem(SettingItemType.ITEM, R.string.setting_support_my_docomo, Integer.valueOf(R.drawable.ic_open_outside));

    public SupportItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Any two SupportItem objects are equal, in step with the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1351966595;
    }

    @Override
    public final String toString() {
        return "Support";
    }
}
