/*
 * Singleton ScreenName whose key is the fixed string setting_about_app_top.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingAboutAppTop : ScreenName() {
    override val key: String = "setting_about_app_top"
}
