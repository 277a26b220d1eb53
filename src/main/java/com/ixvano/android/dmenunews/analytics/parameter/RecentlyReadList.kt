/*
 * Singleton ScreenName whose key is the fixed string recently_read_list.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object RecentlyReadList : ScreenName() {
    override val key: String = "recently_read_list"
}
