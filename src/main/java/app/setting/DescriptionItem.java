/*
 * Singleton settings row for the description entry, typed ITEM with a right-arrow icon and a title
 * string resource, all stored by the SettingItem base.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class DescriptionItem extends SettingItem {
    public static final DescriptionItem INSTANCE = new DescriptionItem(SettingItemType.ITEM, R.string.setting_description, Integer.valueOf(R.drawable.ic_arrow_right));

    public DescriptionItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Equality checks only the class, so any two DescriptionItem objects are equal and share the
     * constant hash below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DescriptionItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -944661078;
    }

    @Override
    public final String toString() {
        return "Description";
    }
}
