/*
 * Singleton ScreenName whose key is the fixed string search_news_top.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SearchNewsTop : ScreenName() {
    override val key: String = "search_news_top"
}
