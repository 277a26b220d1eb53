/*
 * Singleton ScreenName whose key is the fixed string mypage_favorite.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object MyPageFavorite : ScreenName() {
    override val key: String = "mypage_favorite"
}
