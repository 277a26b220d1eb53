/*
 * Singleton ScreenName whose key is the fixed string description_list_webview.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DescriptionListWebView : ScreenName() {
    override val key: String = "description_list_webview"
}
