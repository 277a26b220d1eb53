/*
 * Singleton ScreenName whose key is the fixed string home_articlelist_video.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListVideo : ScreenName() {
    override val key: String = "home_articlelist_video"
}
