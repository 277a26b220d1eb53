/*
 * Singleton ScreenName whose key is the fixed string loading_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object LoadingScreen : ScreenName() {
    override val key: String = "loading_screen"
}
