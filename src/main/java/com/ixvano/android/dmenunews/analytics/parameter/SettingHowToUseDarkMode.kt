/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse_dark_mode.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUseDarkMode : ScreenName() {
    override val key: String = "setting_howtouse_dark_mode"
}
