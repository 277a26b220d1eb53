/*
 * Forwards WebView navigation events to injected actions, so page start, page finish and load
 * errors each trigger a state action, and link taps go to a URL handler.
 */
package actions

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CouponWebViewClient(
    val onPageStarted: ToggleStateAction,
    val onPageFinished: ToggleStateAction,
    val shouldOverrideUrlLoading: UrlLoadingAction,
    val onReceivedError: ToggleStateAction,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted.invoke()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // super is not called, and the action runs for every request error the WebView reports
        // here.
        onReceivedError.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request becomes the string "null"; returning true stops the WebView from loading
        // that URL itself.
        return shouldOverrideUrlLoading.invoke(request?.url.toString())
    }
}
