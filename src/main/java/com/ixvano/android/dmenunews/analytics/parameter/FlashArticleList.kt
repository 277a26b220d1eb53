/*
 * Singleton ScreenName whose key is the fixed string flash_articlelist.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FlashArticleList : ScreenName() {
    override val key: String = "flash_articlelist"
}
