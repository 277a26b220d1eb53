/*
 * WebViewClient that reports an ad page's load result through the success and failure callbacks
 * and routes link taps by page type. Banner pages report success on each onPageFinished, while
 * main-frame, legacy and SSL errors all go through failureAppSend, which reports at most one
 * failure and none after a banner has finished loading. Taps on expand pages go to
 * UrlOpener.openNonHttpUrl. Taps on banner pages open in a browser or an in-app activity,
 * depending on openMethod, and taps on any other page type are swallowed. The two
 * shouldOverrideUrlLoading overloads carry the same routing for the newer and the older WebView
 * callback.
 */
package com.ixvano.android.allox.sdk.internal.common

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import action.ClickAction
import ads.timing.AdDelegate
import ads.AdPageType
import ads.timing.UrlOpener
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorDetail
import allox.AlloxHelper

class WebViewClientImpl<T : Any>(
    private val context: Context,
    private val type: AdPageType = AdPageType.NONE,
    private var success: () -> Unit = {},
    private val failure: (Throwable) -> Unit = {},
    private val delegate: AdDelegate? = null,
    private val openMethod: ClickAction = ClickAction.BROWSER,
    private val key: String = "",
    private val clazz: Class<T>? = null,
    private val placementId: String? = null,
    private val transactionId: String? = null,
) : WebViewClient()


{
    // Set by the first failure or by a banner's page finish, after which failureAppSend ignores
    // every later error.
    private var mInitLoadFlag: Boolean = false
    // When true, banner taps are consumed without opening anything.
    var isResponseCleared: Boolean = false

    // A null message becomes an empty ErrorDetail text.
    private fun failureAppSend(message: String?) {
        if (mInitLoadFlag) return
        mInitLoadFlag = true
        failure(ALXException(ErrorDetail(message ?: ""))).also {
            // success is no longer reported after a failure
            success = {}
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AlloxHelper.logDebug("onPageFinished. (pid:$placementId, tid:$transactionId)")
        when (type) {
            AdPageType.BANNER -> {
                // After a failure, success has been replaced with a no-op, so a later finish
                // reports nothing.
                success()
                mInitLoadFlag = true
            }
            else -> {
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AlloxHelper.logDebug("onPageStarted. (pid:$placementId, tid:$transactionId)")
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        failureAppSend(description)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The base call, as WebViewClient defines it, cancels the load. A null error is reported
        // as the text "null".
        super.onReceivedSslError(view, handler, error)
        failureAppSend(error.toString())
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: android.webkit.WebResourceError?,
    ) {
        // A null error or description is reported as the text "null". A subresource's error is
        // not the ad's.
        if (request?.isForMainFrame == false) return
        failureAppSend(error?.description.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        AlloxHelper.logDebug("shouldOverrideUrlLoading url: $url (pid:$placementId, tid:$transactionId)")
        return when (type) {
            // The return value is passed through: true keeps the WebView from loading the URL, and
            // false lets it load.
            AdPageType.EXPAND -> UrlOpener.openNonHttpUrl(url, view, placementId, transactionId)

            AdPageType.BANNER -> {
                if (isResponseCleared) {
                    return true
                }
                AlloxHelper.logDebug("open_method: $openMethod (pid:$placementId, tid:$transactionId)")

                when (openMethod) {
                    ClickAction.BROWSER -> {
                        UrlOpener.openClickUrl(context, url, delegate, true)
                        true
                    }

                    ClickAction.OVERLAY_WEBVIEW -> {
                        // clazz must be supplied when openMethod is OVERLAY_WEBVIEW, or
                        // requireNotNull throws IllegalArgumentException.
                        UrlOpener.openInActivity(context, url, delegate, key, requireNotNull(clazz), true)
                        true
                    }
                }
            }

            else -> {
                // nop
                true
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false lets the WebView load the URL itself when either argument is missing.
        if (view == null || url == null) {
            return false
        }
        AlloxHelper.logDebug("shouldOverrideUrlLoading url: $url (pid:$placementId, tid:$transactionId)")
        return when (type) {
            AdPageType.EXPAND -> UrlOpener.openNonHttpUrl(url, view, placementId, transactionId)

            AdPageType.BANNER -> {
                if (isResponseCleared) {
                    return true
                }
                when (openMethod) {
                    ClickAction.BROWSER -> {
                        UrlOpener.openClickUrl(context, url, delegate, true)
                        true
                    }

                    ClickAction.OVERLAY_WEBVIEW -> {
                        // The same rule applies here: clazz must not be null for OVERLAY_WEBVIEW.
                        UrlOpener.openInActivity(context, url, delegate, key, requireNotNull(clazz), true)
                        true
                    }
                }
            }

            else -> {
                // nop
                true
            }
        }
    }
}
