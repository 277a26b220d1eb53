/*
 * Event holding a nullable WebView and URL, printed by toString with the label
 * OnPageCommitVisible.
 */
package app.webview

import android.webkit.WebView

data class PageCommitVisibleEvent(
    val view: WebView?,
    val url: String?,
) : WebViewEvent() {
    override fun toString(): String = "OnPageCommitVisible(view=$view, url=$url)"
}
