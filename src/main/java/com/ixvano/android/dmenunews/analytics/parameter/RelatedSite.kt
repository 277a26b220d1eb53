/*
 * Singleton ScreenName whose key is the fixed string related_site.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object RelatedSite : ScreenName() {
    override val key: String = "related_site"
}
