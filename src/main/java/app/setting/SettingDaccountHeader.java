/*
 * Singleton section heading titled by the setting_d_account string, built with the one-argument
 * SettingItem constructor. Equality is by class and hashCode is constant.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class SettingDaccountHeader extends SettingItem {
    public static final SettingDaccountHeader INSTANCE;

    static {
        SettingItemType settingItemType = SettingItemType.SECTION_TITLE;
        INSTANCE = new SettingDaccountHeader(R.string.setting_d_account);
    }

    /**
     * Passes just the title resource to SettingItem; no type or icon is supplied.
     */
    public SettingDaccountHeader(int nameRes) {
        super(nameRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingDaccountHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 114476647;
    }

    @Override
    public final String toString() {
        return "SettingDaccount";
    }
}
