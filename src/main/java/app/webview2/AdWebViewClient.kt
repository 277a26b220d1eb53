/*
 * Drives a banner ad page through its WebView load. Each page start injects the renderer's
 * readyScript, and the first finished load in an MraidWebView fires the bridge's ready event and
 * invokes callbacks.onReady. Load errors go through reportError. reportedError makes error
 * reporting one-shot and is also set once ready fires, so later errors are dropped. Every link
 * navigation is handed to UrlOpener instead of loading in the WebView.
 */
package app.webview2

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import errors.ErrorInfo

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException

import app.callbacks.SwitchLambda

import app.ad.BannerAdRenderer

import app.dispatch6.TaggedDispatcher

import readiness.ReadyCallback

import ads.timing.UrlOpener

import holders.BooleanHolder

import strings.ComposeRememberUtils

class AdWebViewClient constructor(
    val adRenderer: BannerAdRenderer,
    val callbacks: BooleanHolder,
    val errorHandler: SwitchLambda
) : WebViewClient() {

    var reportedError: Boolean = false
    var readyFired: Boolean = false

    /**
     * Only the first call has effect. A null description becomes an empty string with code 0, the
     * handler is invoked, and callbacks.onReady is swapped for ReadyCallback(11), which a later
     * onPageFinished would then invoke.
     */
    fun reportError(description: String?) {
        if (!reportedError) {
            reportedError = true
            val error = ALXException(ErrorInfo(description ?: "", 0))
            errorHandler.invoke(error)
            val readyCallback = ReadyCallback(11)
            callbacks.onReady = readyCallback
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val builder = StringBuilder("onPageFinished (pid:")
        val req = adRenderer.requestContext
        ComposeRememberUtils.appendWithSuffix(builder.append(req.bannerId).append(", tid:"), req.adProvider, ')')

        // Setting jsReady lets MraidWebView send viewable changes from now on. If the view is
        // already viewable, the change is sent here.
        if (!readyFired && view is MraidWebView) {
            view.evaluateJavascript("window.mraidbridge.fireReadyEvent();", null)
            view.jsReady = true
            if (view.viewable) {
                view.evaluateJavascript("""
                window.mraidbridge.fireChangeEvent({viewable: true})
                """.trimIndent(), null)
            }

            (callbacks.onReady as Function0<*>).invoke()
            readyFired = true
            reportedError = true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val adRenderer = this.adRenderer
        val req = adRenderer.requestContext
        super.onPageStarted(view, url, favicon)
        // This runs on every page start, not just the first; a null view skips the script.
        view?.evaluateJavascript(adRenderer.readyScript as String, null)
        ComposeRememberUtils.appendWithSuffix(
            StringBuilder("onPageStarted (pid:").append(req.bannerId).append(", tid:"),
            req.adProvider,
            ')'
        )
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        reportError(description)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)

        reportError(error.toString())
    }

    /**
     * Returning true keeps every navigation out of this WebView; the URL goes to UrlOpener with
     * the renderer's handler.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val urlHandler = adRenderer.urlHandler as TaggedDispatcher
        val context = view.context
        UrlOpener.openUrlInBrowser(context, url, urlHandler)
        return true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Subresource failures are ignored. A null request is still reported, and a null error
        // reports the text "null".
        if (request?.isForMainFrame == false) return
        reportError(error?.description.toString())
    }

}
