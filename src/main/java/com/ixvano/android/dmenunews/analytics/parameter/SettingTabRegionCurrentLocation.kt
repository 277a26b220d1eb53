/*
 * Singleton ScreenName whose key is the fixed string setting_tab_region_current_location.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabRegionCurrentLocation : ScreenName() {
    override val key: String = "setting_tab_region_current_location"
}
