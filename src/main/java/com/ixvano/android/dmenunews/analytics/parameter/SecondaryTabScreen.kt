/*
 * Singleton ScreenName whose key is the fixed string secondary_tab_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SecondaryTabScreen : ScreenName() {
    override val key: String = "secondary_tab_screen"
}
