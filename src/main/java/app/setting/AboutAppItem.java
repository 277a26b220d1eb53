/*
 * Singleton settings row for the about-app entry: a plain ITEM with a right-arrow icon, and all
 * its data is stored by the SettingItem base through the constructor.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class AboutAppItem extends SettingItem {
    public static final AboutAppItem INSTANCE = new AboutAppItem(SettingItemType.ITEM, R.string.setting_about_app, Integer.valueOf(R.drawable.ic_arrow_right));

    public AboutAppItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Any two AboutAppItem objects compare equal, which matches the fixed value that hashCode
     * returns.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutAppItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 26283110;
    }

    @Override
    public final String toString() {
        return "AboutApp";
    }
}
