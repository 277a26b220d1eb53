/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse_font.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUseFont : ScreenName() {
    override val key: String = "setting_howtouse_font"
}
