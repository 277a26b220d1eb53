/*
 * WebView event carrying the view and callback of a custom-view request, with equality and hashing
 * over both non-null fields.
 */
package app.webview

import android.view.View
import android.webkit.WebChromeClient

class ShowCustomViewEvent(
    val paramView: View,
    val paramCustomViewCallback: WebChromeClient.CustomViewCallback
) : WebViewEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCustomViewEvent) return false

        if (paramView != other.paramView) return false
        if (paramCustomViewCallback != other.paramCustomViewCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paramView.hashCode()
        result = 31 * result + paramCustomViewCallback.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form is labelled OnShowCustomView rather than with the class name.
        return "OnShowCustomView(paramView=${paramView}, paramCustomViewCallback=${paramCustomViewCallback})"
    }
}
