/*
 * Turns each WebView event into an action on the WebView, a call to the back callback, or updates
 * to Compose states for navigation, URL, title, progress and page info. It also sends one screen
 * analytics event per visible page. Events are handled one at a time in emit(). pageInfoState is
 * false from a page start until that page's commit-visible event has sent its screen event, and
 * then true.
 */
package app.webview

import app.analytics2.AnalyticsService
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import analytics.event.EventScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import tabs.NavigationItems

class BrowserEventHandler(
    private val webView: WebView,
    private val onBackPressed: () -> Unit,
    private val errorState: UrlSource,
    private val analyticsService: AnalyticsService,
    private val analyticsParamResolver: (String) -> Pair<*, *>,
    private val analyticsParamState: MutableState<NavigationItems>,
    private val currentUrlState: MutableState<String>,
    private val pageInfoState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val progressState: MutableFloatState
) : FlowCollector<WebViewEvent> {

    override suspend fun emit(value: WebViewEvent) {
        when (value) {
            is OnClickBack,
            is SurfaceCallback -> webView.goBack()

            is OnClickForward -> webView.goForward()

            is OnClickUpdate,
            is AuthResponse -> webView.reload()

            is ConfigHolder,
            is AuthConfigLoader -> onBackPressed()

            is PageStartedEvent -> {
                // Navigation items are rebuilt from the WebView and errorState both at page start
                // and at commit-visible, so they follow the page being loaded.
                analyticsParamState.value = NavigationItems(
                    WebPageScreen.getNavigationItems(webView, errorState)
                )
                currentUrlState.value = value.url ?: ""
                pageInfoState.value = false
            }

            is PageFinishedEvent -> {
                webView.loadUrl("javascript:history.back = function() {injectedObject.back();}")
                // A null error flag counts as no error.
                if (value.error == true) return

                // title は呼ばん！！！
            }

            is ProgressChangedEvent -> {
                // title の更新は ProgressChangedEvent のみで行う！！
                titleState.value = value.view?.title ?: ""

                // newProgress is a percentage, e.g. 45 gives 0.45 and 100 gives 1.0.
                val progress = (value.newProgress / 100.0f)
                progressState.floatValue = progress
                if (progressState.floatValue == 1f) {
                    // At full progress the bar stays full for 100 ms before being cleared. emit
                    // stays suspended meanwhile, so the next event is handled only after the
                    // reset.
                    delay(100)
                    progressState.floatValue = 0F
                }
            }

            is PageCommitVisibleEvent -> {
                val title = value.view?.title ?: ""
                titleState.value = title
                analyticsParamState.value = NavigationItems(
                    WebPageScreen.getNavigationItems(webView, errorState)
                )
                val currentUrl = value.url ?: ""
                currentUrlState.value = currentUrl

                // 新着の送信用url
                val newsPageUrl = currentUrl

                // 垂れ流しのものを送信
                val screen = EventScreen(
                    analyticsParamResolver(newsPageUrl).second as ScreenName,
                    CdUrl.createThroughDomain(newsPageUrl),
                    title
                )
                // The screen name is the second item of the resolver's Pair for the current URL.
                // If that item is not a ScreenName, the cast fails before anything is sent and
                // pageInfoState stays false.
                analyticsService.send(screen)
                pageInfoState.value = true
            }

            is ErrorCallback -> {
                // A non-null result goes back in the WebView history; a null result leaves the
                // screen through onBackPressed.
                if (a4_2.q(webView) != null) {
                    webView.goBack()
                } else {
                    onBackPressed()
                }
            }

            else -> Unit
        }
    }
}
