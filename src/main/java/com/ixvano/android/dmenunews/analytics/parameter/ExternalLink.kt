/*
 * Singleton ScreenName whose key is the fixed string external_link.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object ExternalLink : ScreenName() {
    override val key: String = "external_link"
}
