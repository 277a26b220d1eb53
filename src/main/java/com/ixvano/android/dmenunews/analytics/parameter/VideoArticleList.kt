/*
 * Singleton ScreenName whose key is the fixed string video_articlelist.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object VideoArticleList : ScreenName() {
    override val key: String = "video_articlelist"
}
