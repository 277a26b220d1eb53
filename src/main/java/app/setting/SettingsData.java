/*
 * Immutable snapshot of four booleans: login state and whether the weather, transfer and fortune
 * settings exist. SettingsCollector uses it to update the settings UI state. equals, hashCode and
 * toString all cover the same four fields.
 */
package app.setting;

public final class SettingsData {
    public final boolean isLoggedIn;
    public final boolean hasWeatherSetting;
    public final boolean hasTransferSetting;
    public final boolean hasFortuneSetting;

    public SettingsData(boolean isLoggedIn, boolean hasWeatherSetting, boolean hasTransferSetting, boolean hasFortuneSetting) {
        this.isLoggedIn = isLoggedIn;
        this.hasWeatherSetting = hasWeatherSetting;
        this.hasTransferSetting = hasTransferSetting;
        this.hasFortuneSetting = hasFortuneSetting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsData)) {
            return false;
        }
        SettingsData settingsData = (SettingsData) other;
        if (this.isLoggedIn != settingsData.isLoggedIn) {
            return false;
        }
        if (this.hasWeatherSetting != settingsData.hasWeatherSetting) {
            return false;
        }
        if (this.hasTransferSetting != settingsData.hasTransferSetting) {
            return false;
        }
        // Two snapshots are equal only when all four flags match, so equal objects also share the
        // hash below.
        return this.hasFortuneSetting == settingsData.hasFortuneSetting;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, using 1231 for true and
        // 1237 for false. With all four false, ((1237*31+1237)*31+1237)*31+1237 = 38079808.
        return Boolean.hashCode(this.hasFortuneSetting) + (((Boolean.hashCode(this.isLoggedIn) * 31 + Boolean.hashCode(this.hasWeatherSetting)) * 31 + Boolean.hashCode(this.hasTransferSetting)) * 31);
    }

    @Override
    public final String toString() {
        return "SettingsData(isLoggedIn=" + this.isLoggedIn + ", hasWeatherSetting=" + this.hasWeatherSetting + ", hasTransferSetting=" + this.hasTransferSetting + ", hasFortuneSetting=" + this.hasFortuneSetting + ")";
    }
}
