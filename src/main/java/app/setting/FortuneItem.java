/*
 * Singleton settings row for the fortune entry. It is typed HAS_STATE_ITEM instead of ITEM, uses a
 * right-arrow icon, and keeps its fields in SettingItem.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class FortuneItem extends SettingItem {
    public static final FortuneItem INSTANCE = new FortuneItem(SettingItemType.HAS_STATE_ITEM, R.string.setting_fortune, Integer.valueOf(R.drawable.ic_arrow_right));

    public FortuneItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Equality rests on the class alone, so INSTANCE and any new FortuneItem compare equal and
     * hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FortuneItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -174415633;
    }

    @Override
    public final String toString() {
        return "Fortune";
    }
}
