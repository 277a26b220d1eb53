/*
 * Singleton ScreenName whose key is the fixed string mypage_favorites.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object MyPageFavorites : ScreenName() {
    override val key: String = "mypage_favorites"
}
