/*
 * Singleton ScreenName whose key is the fixed string webview_2.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object WebView2 : ScreenName() {
    override val key: String = "webview_2"
}
