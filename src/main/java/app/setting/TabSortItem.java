/*
 * Singleton settings row titled by the tab-edit string: a plain ITEM with a right-arrow icon, and
 * type, title and icon pass to SettingItem unchanged.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class TabSortItem extends SettingItem {
    public static final TabSortItem INSTANCE = new TabSortItem(SettingItemType.ITEM, R.string.setting_tab_edit, Integer.valueOf(R.drawable.ic_arrow_right));

    public TabSortItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Equality needs only a TabSortItem on the other side, matching the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabSortItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1050839167;
    }

    @Override
    public final String toString() {
        return "TabSort";
    }
}
