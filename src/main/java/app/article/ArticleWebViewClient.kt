/*
 * Drives an article screen from the events of a WebView page load. A page start begins a
 * performance trace and sets traceStarted. The matching page finish stops that trace only once,
 * shows the WebView, runs any script stored in the view's tag, and reports an element count for
 * screen tracking. A failure on the main frame moves the view model to ArticleError. Link taps are
 * routed by URL to the custom-scheme callback, to the in-app web view activity, or to an external
 * ACTION_VIEW intent.
 */
package app.article

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.perf.metrics.Trace
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import app.screen.WebviewClick
import app.webview.WebViewIntents
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Receives both the article state and the shared visibility and trace flags from the caller, so
 * changes made here are seen by whoever owns those states.
 */
class ArticleWebViewClient(
    private val uiState: State<ArticleDetailBase>,
    private val onScheme: (Uri) -> Unit,
    private val viewModel: ArticleDetailViewModel2,
    private val analyticsHandler: ArticleAnalyticsTracker,
    private val context: Context,
    private val webViewVisibleState: MutableState<Boolean>,
    private val webViewLoadTrace: Trace,
    private val traceStarted: MutableState<Boolean>,
) : WebViewClient() {

    /**
     * Visibility becomes true at the first visible commit, before loading ends; nothing in this
     * class ever sets it back to false.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        if (!webViewVisibleState.value) {
            webViewVisibleState.value = true
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        viewModel.isDarkModeOn
        Timber.d("onPageFinished")

        // Also set here, so the flag still becomes true if no commit-visible callback arrived
        // first.
        if (!webViewVisibleState.value) {
            webViewVisibleState.value = true
        }

        // The state moves to ArticleContent only while dark mode is off; with dark mode on, this
        // callback leaves the state unchanged.
        if (!viewModel.isDarkModeOn) {
            viewModel.onStateChanged(ArticleContent)
        }

        // A non-null tag is run as script text with a "javascript:" prefix, and its result is
        // ignored.
        val tag = view?.tag
        if (tag != null) {
            view?.evaluateJavascript("javascript:$tag", null)
        }

        // The flag makes the trace stop at most once per start, so a repeated finish, or a finish
        // with no matching start, does not stop it again.
        if (traceStarted.value) {
            webViewLoadTrace.putAttribute("success", "Loaded article")
            webViewLoadTrace.stop()
            traceStarted.value = false
        }

        val uiState = this.uiState.value
        // Without a body, no screen tracking is sent at all.
        if (!uiState.hasBody()) return

        val hasExternalUrlLabel = viewModel.articleAdvertisementHandler.tagname
        // Before the tag name goes inside the script's quoted string, <, >, ', backslash, CR and
        // LF are removed, so "ad'x" becomes "adx". The script returns how many elements have that
        // tag.
        val evaluateExternalRequestParameters =
            if (!hasExternalUrlLabel.isNullOrEmpty()) {
                """
                (function() { return document.getElementsByTagName('${Regex("[<>'\\\\\r\n]").replace(hasExternalUrlLabel, "")}').length; })();
                """.trimIndent()
            } else null

        if (evaluateExternalRequestParameters != null) {
            // The script result arrives as JSON text: "3" becomes 3, while a null or non-numeric
            // result such as "null" falls back to 0.
            view?.evaluateJavascript(evaluateExternalRequestParameters) { result ->
                viewModel.trackScreenOnce(result?.toIntOrNull() ?: 0)
            }
        } else {
            viewModel.trackScreenOnce(0)
        }
    }

    /**
     * Each page start restarts the trace and sets the flag that onPageFinished checks before
     * stopping it.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewLoadTrace.start()
        traceStarted.value = true
        viewModel.isDarkModeOn
        Timber.d("onPageStarted")
        if (!viewModel.isDarkModeOn) {
            viewModel.onStateChanged(ArticleContent)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        super.onReceivedError(view, request, e)
        request?.url
        request?.isForMainFrame
        request?.url.toString()
        Timber.d("onReceivedError")
        // Only main-frame failures switch to ArticleError; failing sub-resources such as images
        // leave the state unchanged.
        if (request?.isForMainFrame == true) {
            viewModel.onStateChanged(ArticleError)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        request?.isForMainFrame
        response?.statusCode
        request?.url?.toString()
        Timber.d("onReceivedHttpError")
        if (request?.isForMainFrame == true) {
            // Any status from 400 to 599 counts as an error. A null response gives a null status,
            // which is not in the range, so the state does not change.
            if (response?.statusCode in 400..599) {
                viewModel.onStateChanged(ArticleError)
            }
        }
    }

    /**
     * Returning true tells the WebView this client handled the URL and it should not load it;
     * false lets the WebView load it in place.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val uiState = this.uiState.value
        @Suppress("ReplaceCallWithBinaryOperator")
        val url = request?.url.toString()
        // The article's own URL and redirects return false and load in place. A null request turns
        // into the text "null" here.
        if (uiState.getArticleUrl() != url && !(request?.isRedirect ?: false)) {
            // The token is present only when the state is Loaded and every link in the chain is
            // non-null.
            val sourceToken = (uiState as? Loaded)?.articleDetail?.body?.media?.id?.id
            return if (url.startsWith("dmenunews")) {
                val currentScreenName = ArticleDetailBase.screenNameOf(uiState)
                val transition = EventTransition(
                    currentScreenName = currentScreenName,
                    buttonId = WebviewClick.INSTANCE,
                    userAction = UserAction.Click,
                )
                val jsonString = "event_transition=" + Json.encodeToString(EventTransition.serializer(), transition)
                val navigationUrl = Uri.parse(if (url.contains("?")) "$url&$jsonString" else "$url?$jsonString")
                request?.url?.let {
                    onScheme(navigationUrl)
                }
                true
            } else if (!viewModel.isUrlBlackListedUseCase.isUrlBlackListed(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                analyticsHandler.trackScreenTransition(ArticleDetailBase.screenNameOf(uiState), WebView2, url, sourceToken)
                context.startActivity(
                    WebViewIntents.createIntent(
                        context,
                        url
                    )
                )
                true
            } else {
                // Everything else, including blacklisted http(s) links, goes to an external
                // viewer. If no activity can take it, the exception is only logged, and true still
                // stops the WebView from loading the URL.
                try {
                    analyticsHandler.trackScreenTransition(ArticleDetailBase.screenNameOf(uiState), EventSource, url, sourceToken)
                    val intent = Intent(Intent.ACTION_VIEW, request?.url)
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    Timber.i(e)
                    true
                }
            }
        } else {
            return false
        }
    }
}
