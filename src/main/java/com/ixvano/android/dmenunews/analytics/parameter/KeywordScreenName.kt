/*
 * Singleton ScreenName whose key is the fixed string keyword_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object KeywordScreenName : ScreenName() {
    override val key: String = "keyword_screen_name"
}
