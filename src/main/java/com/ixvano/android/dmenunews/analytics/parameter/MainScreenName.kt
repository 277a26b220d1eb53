/*
 * Singleton ScreenName whose key is the fixed string main_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object MainScreenName : ScreenName() {
    override val key: String = "main_screen_name"
}
