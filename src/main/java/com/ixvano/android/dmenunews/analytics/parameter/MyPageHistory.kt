/*
 * Singleton ScreenName whose key is the fixed string mypage_history.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object MyPageHistory : ScreenName() {
    override val key: String = "mypage_history"
}
