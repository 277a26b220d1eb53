/*
 * Singleton ScreenName whose key is the fixed string fallback_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FallbackScreenName : ScreenName() {
    override val key: String = "fallback_screen_name"
}
