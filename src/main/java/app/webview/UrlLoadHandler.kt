/*
 * Decides what happens to a URL about to be loaded, in one of two modes picked by type. Mode 0
 * works on an AppEventViewModel and sorts URLs into web, custom-scheme and other links. Any other
 * type works on a WebViewClientImpl2 and checks the campaign URLs held in its state before a
 * whitelist. Each path may start an activity from the given context, launch coroutine work or emit
 * on the receiver's eventFlow, and records an EventTransition only when a screen name is given.
 * The result is false on the early-return paths for kept web and campaign URLs, and true on all
 * others, including a null url.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import webview.WebViewClientImpl2
import app.dispatch.LogHolder
import app.screen.AnalyticsEvent
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailClose
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailError
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpen
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpenNoLogin
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SequenceTracker
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import kotlinx.coroutines.launch

/**
 * receiver is cast according to type: type 0 requires an AppEventViewModel and every other value a
 * WebViewClientImpl2, so a mismatch throws ClassCastException on the first call.
 */
class UrlLoadHandler(
    private val receiver: Any,
    val type: Int,
) : (String?, Context?, ScreenName?, AnalyticsEvent?) -> Boolean {

    // 各画面用のURLロード処理
    override fun invoke(url: String?, context: Context?, screenName: ScreenName?, click: AnalyticsEvent?): Boolean = when (type) {
        0 -> {
            val viewModel = receiver as AppEventViewModel
            val deepLinkDispatcher = viewModel.deepLinkDispatcher
            val analyticsService = viewModel.analyticsService
            LogHolder.logger.logDebug()
            if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                // A true result sends the URL out through an ACTION_VIEW intent and tracks
                // EventSource, then falls through to true; a false result keeps the URL, tracks
                // WebView2 and returns false.
                val handleExternalUri = viewModel.isUrlBlackListedUseCase(url)
                if (handleExternalUri) {
                    if (context != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    if (screenName != null) {
                        analyticsService.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = EventSource,
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                } else {
                    // No transition is tracked when the current screen is SequenceTracker.
                    if (screenName != SequenceTracker && screenName != null) {
                        analyticsService.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = WebView2,
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                    return false
                }
            } else if (url != null && url.startsWith("dmenunews")) {
                val uri = url.toUri()
                // The whole authority is matched, so a URI with user info or a port after the name
                // does not take the special cases.
                val host = uri.authority
                when (host) {
                    "auth" -> {
                        // The token exchange runs in viewModelScope, so true is returned before it
                        // finishes and the work is cancelled along with the view model; no
                        // transition is tracked for this case.
                        viewModel.viewModelScope.launch {
                            LoginTokenExchanger.exchangeTokens()
                        }
                        return true
                    }
                    "webview_close" -> {
                        viewModel.viewModelScope.launch {
                            // The emit is launched rather than awaited, and as with the auth case
                            // no transition is tracked.
                            viewModel.eventFlow.emit(PageEvent.CloseWebView(closed = false))
                        }
                        return true
                    }
                }
                // Supported authorities are reopened as an ACTION_VIEW intent and the rest go to
                // handleExternalUri with false; both paths then track WebView2.
                if (deepLinkDispatcher.isSupportedAuthority(uri)) {
                    if (context != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                } else {
                    deepLinkDispatcher.handleExternalUri(false, uri)
                }
                if (screenName != null) {
                    analyticsService.track(
                        EventTransition(
                            beforeCd = screenName,
                            afterCd = WebView2,
                            url = CdUrl.createThroughDomain(url),
                            event = click,
                            jumpType = UserAction.Click,
                        ),
                    )
                }
                return true
            } else if (url != null) {
                // startActivity and tracking share one try, so when starting the activity throws,
                // the exception is logged, no transition is recorded and the result is still true.
                try {
                    if (context != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                    }
                    if (screenName != null) {
                        analyticsService.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = EventSource,
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    LogHolder.logger.logError()
                }
            }
            // Reached by the blacklisted web branch, the generic branch and a null url.
            true
        }
        else -> {
            val viewModel = receiver as WebViewClientImpl2
            val analytics = viewModel.analytics
            // A null url skips every check and yields true.
            if (url != null) {
                val campaignUrls = viewModel.campaignUrlsState.value
                LogHolder.logger.logDebug()
                val failUrl = campaignUrls?.webViewUrlLogout ?: ""
                val isFailUrl = WebViewClientImpl2.sameUriIgnoringScheme(url, failUrl)
                // A match on the logout URL ends the page: OnBackPressed is emitted through the
                // client's scope, CampaignDetailOpenNoLogin is tracked and false is returned
                // before any other check.
                if (isFailUrl) {
                    viewModel.scope.launch { viewModel.eventFlow.emit(OnBackPressed) }
                    if (screenName != null) {
                        analytics.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = CampaignDetailOpenNoLogin,
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                    return false
                }
                // Only the current screen's own target counts: CampaignDetailOpen matches the
                // login URL and CampaignDetailClose the not-in-session URL. For example, the login
                // URL seen on CampaignDetailClose gives false here and moves on to the whitelist.
                // The fixed error page is ORed in for every screen, including a null one, which
                // returns false without tracking.
                val loadNextPage = when (screenName) {
                    null -> false
                    CampaignDetailOpen -> WebViewClientImpl2.sameUriIgnoringScheme(url, campaignUrls?.webViewUrlLogin ?: "")
                    CampaignDetailClose -> WebViewClientImpl2.sameUriIgnoringScheme(url, campaignUrls?.webViewUrlNotInSession ?: "")
                    else -> false
                } || WebViewClientImpl2.sameUriIgnoringScheme(url, "https://service.example/campaign/error.html")
                if (loadNextPage) {
                    if (screenName != null) {
                        // afterCd is recomputed from the URL alone, trying login, logout and
                        // not-in-session in that order, so a URL matched only as the error page is
                        // tracked as CampaignDetailError.
                        analytics.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = when {
                                    // Here afterCd is picked by the same scheme-ignoring match as
                                    // above, so an http variant of the https login URL is tracked
                                    // as CampaignDetailOpen.
                                    WebViewClientImpl2.sameUriIgnoringScheme(url, campaignUrls?.webViewUrlLogin ?: "") -> CampaignDetailOpen
                                    WebViewClientImpl2.sameUriIgnoringScheme(url, campaignUrls?.webViewUrlLogout ?: "") -> CampaignDetailOpenNoLogin
                                    WebViewClientImpl2.sameUriIgnoringScheme(url, campaignUrls?.webViewUrlNotInSession ?: "") -> CampaignDetailClose
                                    else -> CampaignDetailError
                                },
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                    return false
                }
                // Whitelisted URLs open in a new WebViewActivity and are tracked as WebView2;
                // every other URL goes to an external ACTION_VIEW intent.
                if (viewModel.whiteListUseCase(url)) {
                    if (context != null) {
                        context.startActivity(WebViewActivity.createIntent(context, url))
                    }
                    if (screenName != null) {
                        analytics.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = WebView2,
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                } else {
                    val uri = url.toUri()
                    // Both parts are compared case-sensitively and a null scheme or host compares
                    // as false, so only a URI with exactly this scheme and the host login is
                    // tracked as AuthSdk.
                    var isLogin = uri.scheme.equals("dmenunews", ignoreCase = false) && uri.host.equals("login", ignoreCase = false)
                    // Only startActivity is guarded: a failure is logged as a warning and the
                    // transition below is still tracked, unlike the generic branch of type 0.
                    try {
                        if (context != null) {
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    } catch (e: Exception) {
                        LogHolder.logger.logWarning()
                    }
                    if (screenName != null) {
                        analytics.track(
                            EventTransition(
                                beforeCd = screenName,
                                afterCd = if (isLogin) AuthSdk else EventSource,
                                url = CdUrl.createThroughDomain(url),
                                event = click,
                                jumpType = UserAction.Click,
                            ),
                        )
                    }
                }
            }
            // Reached by whitelisted and external URLs and by a null url.
            true
        }
    }

}
