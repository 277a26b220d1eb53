/*
 * Singleton ScreenName whose key is the fixed string keyword_link.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object KeywordLink : ScreenName() {
    override val key: String = "keyword_link"
}
