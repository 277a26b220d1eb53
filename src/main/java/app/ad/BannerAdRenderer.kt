/*
 * Renders an HTML banner ad into a WebView in one of two ways, fixed by which constructor built
 * the object: from an HtmlBannerAdResource, or from raw HTML plus a script name. render switches
 * on kind, turns JavaScript on, attaches a client that receives the success and failure callbacks,
 * casts target to a TaggedDispatcher for that client or for a script bridge, and loads the HTML
 * against baseUrl. In the resource path the client is kept in mWebViewClient, and a ViewResetTask
 * registered on the AdRenderer reads that field when it clears, so render must run before that
 * clear. Both paths return the WebView paired with -1.
 */
package app.ad

import ads.nativelayout.AdRenderer
import ads.timing.ResponseTimeTracker
import ads.timing.Timestamp2
import app.ads.resource.HtmlBannerAdResource
import app.callbacks.SwitchLambda
import app.dispatch6.TaggedDispatcher
import app.news.ui.SwitchedFunction0
import app.playback.PlaybackController
import app.webview2.AdWebViewClient
import app.webview2.JsUrlBridge
import app.webview2.MraidWebView
import allox.AlloxHelper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ixvano.android.allox.sdk.activity.WebViewActivity
import com.ixvano.android.allox.sdk.internal.common.WebViewClientImpl
import holder.BooleanHolder

class BannerAdRenderer : PlaybackController {

    /**
     * Set by the constructor used: the resource constructor leads render into the ALLOX branch,
     * and the raw-HTML one into the AMAZON branch.
     */
    enum class Mode {
        ALLOX,
        AMAZON
    }

    private val kind: Mode
    val baseUrl: String
    var htmlResource: HtmlBannerAdResource? = null
    var htmlText: String? = null
    /**
     * Set only in the ALLOX branch of render; ViewResetTask mode 0 reads it, and reading it before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var mWebViewClient: WebViewClientImpl<*>
    var jsFileName: String? = null
    /**
     * Supplies placementId and transactionId for the log lines and, in the ALLOX branch, for
     * WebViewClientImpl.
     */
    val requestContext: ResponseTimeTracker

    constructor(
        resource: HtmlBannerAdResource,
        baseUrl: String,
        requestContext: ResponseTimeTracker
    ) : super(10, false) {

        kind = Mode.ALLOX

        htmlResource = resource
        this.baseUrl = baseUrl
        this.requestContext = requestContext
    }

    constructor(
        baseUrl: String,
        html: String,
        mraidJs: String,
        requestContext: ResponseTimeTracker
    ) : super(10, false) {

        kind = Mode.AMAZON

        this.baseUrl = baseUrl
        htmlText = html
        jsFileName = mraidJs
        this.requestContext = requestContext
    }

    override fun render(
        context: Context,
        parent: ViewGroup?,
        success: SwitchedFunction0,
        failure: SwitchLambda,
        response: AdRenderer
    ): Pair<View, Long> {

        var timestampWebViewStart: Long = -1
        val tracker = requestContext

        when (kind) {

            Mode.ALLOX -> {
                val checkpointContext = Timestamp2.ALLOX_BANNER

                AlloxHelper.logInfo(
                    "renderAd by AlloxBannerAd. " +
                            "(pid:${tracker.placementId}, tid:${tracker.transactionId})"
                )

                // Non-null after the resource constructor, but htmlResource is a var, so setting
                // it to null before render makes this throw NullPointerException.
                val resource = htmlResource!!
                val html = resource.html
                val openMethod = resource.openMethod
                // target comes from PlaybackController; any value that is not a TaggedDispatcher
                // makes this cast throw ClassCastException.
                val handler = target as TaggedDispatcher

                val tracker2 = WebViewClientImpl(
                    context,
                    checkpointContext,
                    success,
                    failure,
                    handler,
                    openMethod,
                    "url",
                    WebViewActivity::class.java,
                    tracker.placementId,
                    tracker.transactionId
                )

                mWebViewClient = tracker2

                val webView = WebView(context.applicationContext, null)
                val settings = webView.settings
                settings.setJavaScriptEnabled(true)
                webView.setWebViewClient(mWebViewClient)

                val baseUrl = baseUrl
                val html2 = html
                val callback = null

                // baseUrl becomes the page origin, so relative links in the HTML resolve against
                // it; the null last argument gives no history URL.
                webView.loadDataWithBaseURL(
                    baseUrl,
                    html2,
                    "text/html; charset=UTF-8",
                    "UTF-8",
                    callback
                )

                // Registers mode 0, so clearing the ad marks this client's response cleared; only
                // this branch registers a reset task.
                response.addAdViewObserver(
                    ViewResetTask(
                        0,
                        webView,
                        this
                    )
                )

                // The returned long is -1 in both branches.
                timestampWebViewStart = -1

                AlloxHelper.logInfo(
                    "succeed to renderAd by AlloxBannerAd. " +
                            "(pid:${tracker.placementId}, tid:${tracker.transactionId})"
                )

                return Pair(webView, timestampWebViewStart)
            }

            Mode.AMAZON -> {
                AlloxHelper.logInfo(
                    "renderAd by AmazonBannerAd." +
                            "(pid:${tracker.placementId}, tid:${tracker.transactionId})"
                )

                val successHolder = BooleanHolder(0)

                successHolder.success = success

                val webView = MraidWebView(context, null, 0)
                val settings = webView.getSettings()
                settings.setJavaScriptEnabled(true)
                settings.setUseWideViewPort(false)
                settings.setLoadWithOverviewMode(true)
                val client = AdWebViewClient(
                    this,
                    successHolder,
                    failure
                )

                webView.setWebViewClient(client)

                val handler = target as TaggedDispatcher

                // Page scripts reach JsUrlBridge through the global object alloxSdk; it is added
                // before loadDataWithBaseURL so the page loaded next can see it.
                webView.addJavascriptInterface(JsUrlBridge(context, handler), "alloxSdk")

                val baseUrl = baseUrl
                val html2 = htmlText
                val callback = null

                webView.loadDataWithBaseURL(
                    baseUrl,
                    html2,
                    "text/html; charset=UTF-8",
                    "UTF-8",
                    callback
                )

                timestampWebViewStart = -1

                AlloxHelper.logInfo(
                    "succeed to renderAd by AmazonBannerAd." +
                            "(pid:${tracker.placementId}, tid:${tracker.transactionId})"
                )

                return Pair(webView, timestampWebViewStart)
            }
        }
    }
}
