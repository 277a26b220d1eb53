/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse_tab.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUseTab : ScreenName() {
    override val key: String = "setting_howtouse_tab"
}
