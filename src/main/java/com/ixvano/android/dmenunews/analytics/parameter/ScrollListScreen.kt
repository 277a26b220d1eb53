/*
 * Singleton ScreenName whose key is the fixed string scroll_list_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object ScrollListScreen : ScreenName() {
    override val key: String = "scroll_list_screen"
}
