/*
 * Singleton section heading for the display group, built with the one-argument SettingItem
 * constructor. Equality is by class and the hash is fixed.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class SettingDisplayHeader extends SettingItem {
    public static final SettingDisplayHeader INSTANCE;

    static {
        SettingItemType settingItemType = SettingItemType.SECTION_TITLE;
        INSTANCE = new SettingDisplayHeader(R.string.setting_display);
    }

    /**
     * Forwards only the title resource; type and icon are not passed by this constructor.
     */
    public SettingDisplayHeader(int nameRes) {
        super(nameRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingDisplayHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2049001444;
    }

    @Override
    public final String toString() {
        return "SettingDisplay";
    }
}
