/*
 * Singleton ScreenName whose key is the fixed string primary_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object PrimaryScreenName : ScreenName() {
    override val key: String = "primary_screen_name"
}
