/*
 * Singleton ScreenName whose key is the fixed string setting_tab_added_region.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabAddedRegion : ScreenName() {
    override val key: String = "setting_tab_added_region"
}
