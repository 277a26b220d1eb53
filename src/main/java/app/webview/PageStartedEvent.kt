/*
 * Event holding a nullable WebView and URL, printed by toString with the label OnPageStarted.
 */
package app.webview

import android.webkit.WebView

data class PageStartedEvent(
    val view: WebView?,
    val url: String?,
) : WebViewEvent() {
    override fun toString(): String = "OnPageStarted(view=$view, url=$url)"
}
