/*
 * Singleton ScreenName whose key is the fixed string default_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DefaultScreen : ScreenName() {
    override val key: String = "default_screen"
}
