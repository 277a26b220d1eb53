/*
 * Singleton ScreenName whose key is the fixed string follow_failed.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FollowFailed : ScreenName() {
    override val key: String = "follow_failed"
}
