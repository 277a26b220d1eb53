/*
 * Singleton ScreenName whose key is the fixed string search_link.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SearchLink : ScreenName() {
    override val key: String = "search_link"
}
