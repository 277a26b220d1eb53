/*
 * Singleton ScreenName whose key is the fixed string genre_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object GenreScreenName : ScreenName() {
    override val key: String = "genre_screen_name"
}
