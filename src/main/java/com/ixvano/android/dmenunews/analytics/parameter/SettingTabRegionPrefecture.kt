/*
 * Singleton ScreenName whose key is the fixed string setting_tab_region_prefecture.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabRegionPrefecture : ScreenName() {
    override val key: String = "setting_tab_region_prefecture"
}
