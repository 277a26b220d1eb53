/*
 * Singleton settings row for the account entry. It is typed HAS_STATE_ITEM rather than ITEM and
 * uses a right-arrow icon, and the constructor only forwards type, title resource and icon to
 * SettingItem.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class AccountItem extends SettingItem {
    public static final AccountItem INSTANCE = new AccountItem(SettingItemType.HAS_STATE_ITEM, R.string.setting_account, Integer.valueOf(R.drawable.ic_arrow_right));

    public AccountItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Equality depends only on the class, so every AccountItem equals every other, consistent with
     * the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -800081585;
    }

    @Override
    public final String toString() {
        return "SettingAccount";
    }
}
