/*
 * Singleton section heading for the support group, made with the one-argument SettingItem
 * constructor. Equality is by class alone and hashCode is fixed, so they agree.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class SettingSupportHeader extends SettingItem {
    public static final SettingSupportHeader INSTANCE;

    static {
        SettingItemType settingItemType = SettingItemType.SECTION_TITLE;
        INSTANCE = new SettingSupportHeader(R.string.setting_support);
    }

    /**
     * Hands only the title resource to SettingItem; no type or icon argument exists here.
     */
    public SettingSupportHeader(int nameRes) {
        super(nameRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingSupportHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1477529871;
    }

    @Override
    public final String toString() {
        return "SettingSupport";
    }
}
