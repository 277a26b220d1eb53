/*
 * Singleton ScreenName whose key is the fixed string setting_tab_added_keyword.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabAddedKeyword : ScreenName() {
    override val key: String = "setting_tab_added_keyword"
}
