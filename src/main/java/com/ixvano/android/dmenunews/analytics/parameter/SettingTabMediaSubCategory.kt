/*
 * Singleton ScreenName whose key is the fixed string setting_tab_media_sub_category.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabMediaSubCategory : ScreenName() {
    override val key: String = "setting_tab_media_sub_category"
}
