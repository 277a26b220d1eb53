/*
 * Event holding a nullable WebView and an integer progress, printed by toString with the label
 * OnProgressChanged.
 */
package app.webview

import android.webkit.WebView

data class ProgressChangedEvent(
    val view: WebView?,
    val newProgress: Int,
) : WebViewEvent() {
    override fun toString(): String = "OnProgressChanged(view=$view, newProgress=$newProgress)"
}
