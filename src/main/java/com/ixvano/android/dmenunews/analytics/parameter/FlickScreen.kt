/*
 * Singleton ScreenName whose key is the fixed string flick_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FlickScreen : ScreenName() {
    override val key: String = "flick_screen"
}
