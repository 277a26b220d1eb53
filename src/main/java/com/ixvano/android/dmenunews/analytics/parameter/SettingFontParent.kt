/*
 * Singleton ScreenName whose key is the fixed string setting_font_parent.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingFontParent : ScreenName() {
    override val key: String = "setting_font_parent"
}
