/*
 * Singleton section heading for the app group, made with the one-argument SettingItem constructor.
 * Equality is by class and hashCode is constant, so the two agree.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class SettingAppHeader extends SettingItem {
    public static final SettingAppHeader INSTANCE;

    static {
        SettingItemType settingItemType = SettingItemType.SECTION_TITLE;
        INSTANCE = new SettingAppHeader(R.string.setting_app);
    }

    /**
     * Only the title resource is forwarded; no type or icon argument is given here.
     */
    public SettingAppHeader(int nameRes) {
        super(nameRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingAppHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1918465469;
    }

    @Override
    public final String toString() {
        return "SettingApp";
    }
}
