/*
 * Singleton ScreenName whose key is the fixed string follow_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FollowScreen : ScreenName() {
    override val key: String = "follow_screen"
}
