/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUse : ScreenName() {
    override val key: String = "setting_howtouse"
}
