/*
 * Singleton ScreenName whose key is the fixed string setting_tab_region_city.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabRegionCity : ScreenName() {
    override val key: String = "setting_tab_region_city"
}
