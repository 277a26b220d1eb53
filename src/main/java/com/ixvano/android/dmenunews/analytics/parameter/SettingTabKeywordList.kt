/*
 * Singleton ScreenName whose key is the fixed string setting_tab_keyword_list.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabKeywordList : ScreenName() {
    override val key: String = "setting_tab_keyword_list"
}
