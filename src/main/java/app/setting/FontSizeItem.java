/*
 * Singleton settings row for the font-size entry: an ITEM whose title and right-arrow icon
 * resources go straight to the SettingItem constructor.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class FontSizeItem extends SettingItem {
    public static final FontSizeItem INSTANCE = new FontSizeItem(SettingItemType.ITEM, R.string.setting_font_size, Integer.valueOf(R.drawable.ic_arrow_right));

    public FontSizeItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Every FontSizeItem equals every other, which keeps equals consistent with the constant
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontSizeItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1227450878;
    }

    @Override
    public final String toString() {
        return "FontSize";
    }
}
