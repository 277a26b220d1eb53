/*
 * Singleton section heading for the related-sites group, created through the one-argument
 * SettingItem constructor. Any two instances are equal and hashCode is a single constant.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class SettingRelatedSitesHeader extends SettingItem {
    public static final SettingRelatedSitesHeader INSTANCE;

    static {
        SettingItemType settingItemType = SettingItemType.SECTION_TITLE;
        INSTANCE = new SettingRelatedSitesHeader(R.string.setting_related_sites);
    }

    /**
     * Only the title resource reaches SettingItem; this constructor takes no type or icon.
     */
    public SettingRelatedSitesHeader(int nameRes) {
        super(nameRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingRelatedSitesHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 223565503;
    }

    @Override
    public final String toString() {
        return "SettingRelatedSites";
    }
}
