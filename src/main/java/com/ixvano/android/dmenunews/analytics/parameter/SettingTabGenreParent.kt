/*
 * Singleton ScreenName whose key is the fixed string setting_tab_genre_parent.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabGenreParent : ScreenName() {
    override val key: String = "setting_tab_genre_parent"
}
