/*
 * Singleton ScreenName whose key is the fixed string other_screen_error.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object OtherScreenError : ScreenName() {
    override val key: String = "other_screen_error"
}
