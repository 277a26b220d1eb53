/*
 * Singleton ScreenName whose key is the fixed string setting_howtouse_widget.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingHowToUseWidget : ScreenName() {
    override val key: String = "setting_howtouse_widget"
}
