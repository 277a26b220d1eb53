/*
 * Singleton ScreenName whose key is the fixed string search_news_result.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SearchNewsResult : ScreenName() {
    override val key: String = "search_news_result"
}
