/*
 * Forwards every event from a shared WebView event stream to a BrowserEventHandler built from the
 * same WebView, callbacks and Compose states, so the UI states change as events arrive. collect()
 * must run in a coroutine. Collecting a SharedFlow never ends on its own, so it suspends until
 * that coroutine is cancelled.
 */
package app.webview

import app.analytics2.AnalyticsService
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.SharedFlow
import tabs.NavigationItems

class BrowserEventCollector(
    private val events: SharedFlow<WebViewEvent>,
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
) {
    suspend fun collect() {
        // A new handler is built on each collect() call, and it holds nothing beyond the
        // references passed in.
        events.collect(
            BrowserEventHandler(
                webView = webView,
                onBackPressed = onBackPressed,
                errorState = errorState,
                analyticsService = analyticsService,
                analyticsParamResolver = analyticsParamResolver,
                analyticsParamState = analyticsParamState,
                currentUrlState = currentUrlState,
                pageInfoState = pageInfoState,
                titleState = titleState,
                progressState = progressState
            )
        )
    }
}
