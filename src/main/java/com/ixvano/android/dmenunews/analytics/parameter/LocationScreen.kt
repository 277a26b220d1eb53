/*
 * Singleton ScreenName whose key is the fixed string location_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object LocationScreen : ScreenName() {
    override val key: String = "location_screen"
}
