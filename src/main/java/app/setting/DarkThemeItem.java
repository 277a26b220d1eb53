/*
 * Singleton settings row for the dark-theme entry: a plain ITEM with a right-arrow icon, and the
 * constructor just hands type, title resource and icon to SettingItem.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class DarkThemeItem extends SettingItem {
    public static final DarkThemeItem INSTANCE = new DarkThemeItem(SettingItemType.ITEM, R.string.setting_dark_theme, Integer.valueOf(R.drawable.ic_arrow_right));

    public DarkThemeItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Instances are equal whenever both are DarkThemeItem, which matches the one fixed value
     * hashCode returns.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DarkThemeItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 292388129;
    }

    @Override
    public final String toString() {
        return "DarkTheme";
    }
}
