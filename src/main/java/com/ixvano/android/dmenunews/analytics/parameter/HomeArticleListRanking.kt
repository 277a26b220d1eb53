/*
 * Singleton ScreenName whose key is the fixed string home_articlelist_ranking.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListRanking : ScreenName() {
    override val key: String = "home_articlelist_ranking"
}
