/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse_region.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUseRegion : ScreenName() {
    override val key: String = "setting_howtouse_region"
}
