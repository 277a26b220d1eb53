/*
 * Singleton ScreenName whose key is the fixed string home_articlelist_follow.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListFollow : ScreenName() {
    override val key: String = "home_articlelist_follow"
}
