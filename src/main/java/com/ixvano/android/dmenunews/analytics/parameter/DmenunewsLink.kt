/*
 * Singleton ScreenName whose key is the fixed string dmenunews_link.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DmenunewsLink : ScreenName() {
    override val key: String = "dmenunews_link"
}
