/*
 * Singleton ScreenName whose key is the fixed string destination_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DestinationScreen : ScreenName() {
    override val key: String = "destination_screen"
}
