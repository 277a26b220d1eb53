/*
 * Singleton ScreenName whose key is the fixed string follow_articlelist.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FollowArticleList : ScreenName() {
    override val key: String = "follow_articlelist"
}
