/*
 * Singleton settings row for the transfer entry. It is typed HAS_STATE_ITEM rather than ITEM, uses
 * a right-arrow icon, and stores its resources in SettingItem.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class TransferItem extends SettingItem {
    public static final TransferItem INSTANCE = new TransferItem(SettingItemType.HAS_STATE_ITEM, R.string.setting_transfer, Integer.valueOf(R.drawable.ic_arrow_right));

    public TransferItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Every TransferItem equals every other, which keeps equals consistent with the one fixed hash
     * value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -312169219;
    }

    @Override
    public final String toString() {
        return "Transfer";
    }
}
