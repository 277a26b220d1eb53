/*
 * Singleton ScreenName whose key is the fixed string setting_tab_media_search.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabMediaSearch : ScreenName() {
    override val key: String = "setting_tab_media_search"
}
