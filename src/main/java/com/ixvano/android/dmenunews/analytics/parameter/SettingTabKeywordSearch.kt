/*
 * Singleton ScreenName whose key is the fixed string setting_tab_keyword_search.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabKeywordSearch : ScreenName() {
    override val key: String = "setting_tab_keyword_search"
}
