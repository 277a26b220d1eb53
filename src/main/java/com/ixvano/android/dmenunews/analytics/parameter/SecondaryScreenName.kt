/*
 * Singleton ScreenName whose key is the fixed string secondary_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SecondaryScreenName : ScreenName() {
    override val key: String = "secondary_screen_name"
}
