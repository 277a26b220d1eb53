/*
 * Singleton settings row for the push entry: a plain ITEM with a right-arrow icon whose resources
 * are forwarded to SettingItem.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class PushItem extends SettingItem {
    public static final PushItem INSTANCE = new PushItem(SettingItemType.ITEM, R.string.setting_push, Integer.valueOf(R.drawable.ic_arrow_right));

    public PushItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Class membership alone decides equality here, consistent with the single constant that
     * hashCode returns.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1885733588;
    }

    @Override
    public final String toString() {
        return "Push";
    }
}
