/*
 * Singleton ScreenName whose key is the fixed string non_article_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object NonArticleScreen : ScreenName() {
    override val key: String = "non_article_screen"
}
