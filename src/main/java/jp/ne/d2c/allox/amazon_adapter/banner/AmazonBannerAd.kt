/*
 * Renders an Amazon banner ad into an AmazonBannerAdView. renderAd configures the view and
 * attaches a WebViewClient that injects the MRAID script at each page start. The client reports
 * the first finished page as success, or the first main-frame, legacy or SSL error as failure, and
 * sends link taps to an external activity. The HTML is loaded with a base URL so relative
 * resources resolve, and a JavaScript bridge lets the creative open URLs too; both link paths
 * report a click to the delegate. renderAd returns at once, and the outcome arrives later through
 * the callbacks.
 */
package jp.ne.d2c.allox.amazon_adapter.banner

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import alloxcore.AdDelegate
import alloxcore.AdEvent
import alloxcore.AdRequestParams
import alloxcore.AdResponse
import alloxcore.AlloxAd
import alloxcore.RequestContext

import alloxerror.ALXErrorsEntity

import java.net.URLDecoder

import jp.ne.d2c.internal.common.exception.ALXException

import logging.Log

/**
 * Name the page's script uses to reach the JavascriptInterfaceImpl bridge.
 */
private const val INTERFACE_NAME = "alloxSdk"

/**
 * Amazon広告(バナー)用実装クラス
 */
internal class AmazonBannerAd(
    private val baseUrl: String,
    private val html: String,
    private val mraidJs: String,
    private val requestContext: RequestContext
) : AlloxAd() {

    override fun renderAd(
        context: Context,
        parent: ViewGroup?,
        success: () -> Unit,
        failure: (ALXException) -> Unit,
        response: AdResponse,
        requestParams: AdRequestParams?
    ): Pair<WebView, Long> {

        Log.i("renderAd by AmazonBannerAd.(pid:${requestContext.pid}, tid:${requestContext.tid})")

        // Held in a var so failureAppSend can swap it for a no-op; after a failure, a later
        // finished page then reports nothing.
        var mutableSuccess: () -> Unit = success

        val alxWebView = AmazonBannerAdView(context)

        val webSettings = alxWebView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true

        alxWebView.webViewClient = object : WebViewClient() {

            // loadedFirstPage limits success to the first finished page, and mInitLoadFlag marks
            // that some outcome was reported; together they ensure exactly one of success or
            // failure reaches the caller.
            private var loadedFirstPage = false
            private var mInitLoadFlag = false

            // Ignored once success or an earlier failure has been reported, so a chain of errors
            // yields a single failure callback; a null message becomes an empty string.
            private fun failureAppSend(message: String?) {
                if (!mInitLoadFlag) {
                    mInitLoadFlag = true
                    failure.invoke(
                        ALXException(
                            ALXErrorsEntity(
                                message ?: "",
                                2
                            )
                        )
                    )
                    mutableSuccess = {}
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The script is injected on every page start, before the page's own scripts
                // finish, so the ad can use it during loading.
                view?.evaluateJavascript(mraidJs, null)
                Log.d("onPageStarted (pid:${requestContext.pid}, tid:${requestContext.tid})")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("onPageFinished (pid:${requestContext.pid}, tid:${requestContext.tid})")
                // Finished pages that come after the first, or that come from a view of another
                // type, change nothing.
                if (!loadedFirstPage && view is AmazonBannerAdView) {
                    view.notifyReady()
                    view.setPageLoaded()
                    mutableSuccess.invoke() // 1度だけ成功通知
                    loadedFirstPage = true
                    mInitLoadFlag = true
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors for sub-resources such as images are ignored; a null request is treated
                // as a main-frame error.
                if (request?.isForMainFrame == false) return
                failureAppSend(error?.description.toString())
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Older error callback: any error it reports goes through the same once-only
                // failure path.
                super.onReceivedError(view, errorCode, description, failingUrl)
                failureAppSend(description)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default handling cancels the load; failure is then reported with the
                // SslError's string form, or "null" if there is none.
                super.onReceivedSslError(view, handler, error)
                failureAppSend(error.toString())
            }

            // Every navigation the page attempts is stopped here by returning true, and the URL
            // opens in another app instead. NEW_TASK is set because the context may not be an
            // activity. The click is reported before launch, so it still counts if no app can
            // handle the intent and the exception is only printed.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                getDelegate()?.onEvent(AdEvent.Click)
                val context = view.context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }

        // Registered before loading so the page can call the bridge from its first script; the
        // bridge keeps the delegate read now, while shouldOverrideUrlLoading reads it again on
        // each click.
        alxWebView.addJavascriptInterface(JavascriptInterfaceImpl(context, getDelegate()), INTERFACE_NAME)
        alxWebView.loadDataWithBaseURL(baseUrl, html, "text/html; charset=UTF-8", "UTF-8", null)

        Log.i("succeed to renderAd by AmazonBannerAd.(pid:${requestContext.pid}, tid:${requestContext.tid})")

        val metadata = Pair(alxWebView, -1L)
        return metadata
    }

    internal class JavascriptInterfaceImpl(
        private val context: Context,
        private val delegate: AdDelegate?
    ) {

        @JavascriptInterface
        fun openUrl(url: String) {

            // The page passes a URL-encoded string; decoding turns "%2F" into "/" and "+" into a
            // space before the intent is built.
            val decodedUrl = URLDecoder.decode(url, Charsets.UTF_8.name())

            delegate?.onEvent(AdEvent.Click)

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
