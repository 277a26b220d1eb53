/*
 * WebView event holding the view, request and error from a failed resource load, each possibly
 * null. Equality, hash and text form all use these three fields.
 */
package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

class ReceivedErrorEvent(
    val view: WebView?,
    val request: WebResourceRequest?,
    val error: WebResourceError?
) : WebViewEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceivedErrorEvent) return false

        if (view != other.view) return false
        if (request != other.request) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view?.hashCode() ?: 0
        // Each null field adds 0, e.g. all three null gives a hash of 0.
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnReceivedError(view=${view}, request=${request}, error=${error})"
    }
}
