/*
 * Singleton ScreenName whose key is the fixed string home_articlelist_flash.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListFlash : ScreenName() {
    override val key: String = "home_articlelist_flash"
}
