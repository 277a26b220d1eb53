/*
 * Singleton ScreenName whose key is the fixed string setting_tab_media_top.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabMediaTop : ScreenName() {
    override val key: String = "setting_tab_media_top"
}
