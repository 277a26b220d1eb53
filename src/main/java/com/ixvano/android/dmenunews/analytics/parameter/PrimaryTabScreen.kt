/*
 * Singleton ScreenName whose key is the fixed string primary_tab_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object PrimaryTabScreen : ScreenName() {
    override val key: String = "primary_tab_screen"
}
