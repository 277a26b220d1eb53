/*
 * Singleton ScreenName whose key is the fixed string favorite_list.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FavoriteList : ScreenName() {
    override val key: String = "favorite_list"
}
