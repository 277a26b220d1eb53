/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse_push.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUsePush : ScreenName() {
    override val key: String = "setting_howtouse_push"
}
