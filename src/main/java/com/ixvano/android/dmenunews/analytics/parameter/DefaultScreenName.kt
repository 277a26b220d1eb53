/*
 * Singleton ScreenName whose key is the fixed string default_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DefaultScreenName : ScreenName() {
    override val key: String = "default_screen_name"
}
