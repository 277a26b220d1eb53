/*
 * Singleton ScreenName whose key is the fixed string follow_articlelist_set.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FollowArticleListSet : ScreenName() {
    override val key: String = "follow_articlelist_set"
}
