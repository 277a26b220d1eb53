/*
 * Event holding a nullable WebView, URL and error flag, printed by toString with the label
 * OnPageFinished.
 */
package app.webview

import android.webkit.WebView

data class PageFinishedEvent(
    val view: WebView?,
    val url: String?,
    val error: Boolean?,
) : WebViewEvent() {
    override fun toString(): String = "OnPageFinished(view=$view, url=$url, error=$error)"
}
