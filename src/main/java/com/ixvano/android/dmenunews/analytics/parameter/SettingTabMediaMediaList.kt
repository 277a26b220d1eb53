/*
 * Singleton ScreenName whose key is the fixed string setting_tab_media_media_list.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabMediaMediaList : ScreenName() {
    override val key: String = "setting_tab_media_media_list"
}
