/*
 * Base for setting rows with a kind, a title resource and an optional icon. The one-int
 * constructor makes a SECTION_TITLE row without an icon.
 */
package app.setting;

public abstract class SettingItem {
    public final int titleRes;
    public final SettingItemType kind;
    public final Integer iconRes;

    public SettingItem(int i) {
        this(SettingItemType.SECTION_TITLE, i, null);
    }

    public SettingItem(SettingItemType kind, int titleRes, Integer iconRes) {
        this.kind = kind;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
