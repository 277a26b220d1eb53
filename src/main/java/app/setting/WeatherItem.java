/*
 * Singleton settings row for the weather entry. It is typed HAS_STATE_ITEM instead of ITEM and
 * uses a right-arrow icon, with all fields held by SettingItem.
 */
package app.setting;

import com.ixvano.android.dmenunews.R;

public final class WeatherItem extends SettingItem {
    public static final WeatherItem INSTANCE = new WeatherItem(SettingItemType.HAS_STATE_ITEM, R.string.setting_weather, Integer.valueOf(R.drawable.ic_arrow_right));

    public WeatherItem(SettingItemType settingItemType, int i, Integer num) {
        super(settingItemType, i, num);
    }

    /**
     * Equality is decided by the class alone, so INSTANCE and any new WeatherItem compare equal
     * and hash the same.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1726240930;
    }

    @Override
    public final String toString() {
        return "Weather";
    }
}
