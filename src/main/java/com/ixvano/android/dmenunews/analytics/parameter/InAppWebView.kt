/*
 * Singleton ScreenName whose key is the fixed string in_app_webview.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object InAppWebView : ScreenName() {
    override val key: String = "in_app_webview"
}
