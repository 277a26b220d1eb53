/*
 * Singleton ScreenName whose key is the fixed string setting_tab_keyword_parent.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabKeywordParent : ScreenName() {
    override val key: String = "setting_tab_keyword_parent"
}
