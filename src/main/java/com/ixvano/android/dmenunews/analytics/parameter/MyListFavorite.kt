/*
 * Singleton ScreenName whose key is the fixed string mylist_favorite.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object MyListFavorite : ScreenName() {
    override val key: String = "mylist_favorite"
}
