/*
 * Singleton ScreenName whose key is the fixed string home_articlelist_genre_top.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListGenreTop : ScreenName() {
    override val key: String = "home_articlelist_genre_top"
}
