/*
 * Builds WebViewClientImpl through SwitchingProvider with id 20, using a ScopeComponent and a
 * ServiceGraph2 with an empty SavedStateHandle over the application's service graph, and drives it
 * directly. Each call replaces the value of webViewEvent, so every assertion reads what the call
 * just before it left. The sequence is hidden at first, then a network error, then success, then a
 * certificate error after openUrl.
 */
package webview

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import app.webview.PageFinishedEvent
import app.webview.WebViewErrorType
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The campaign WebView's view model as the graph builds it (branch 20) reports what became of each page. */
@RunWith(RobolectricTestRunner::class)
class WebViewClientImplGraphTest {

    @Test
    fun graphBuiltModelReportsPageResultsAndCertificateFailures() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val scope = ScopeComponent(graph)
        // The result of get() is cast to WebViewClientImpl, and a different branch would fail this
        // cast.
        val viewModel = SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 20).get()
            as WebViewClientImpl
        assertEquals(WebViewEvent.HiddenEvent, viewModel.webViewEvent.value)

        val url = "https://news.example/campaign/index.html"
        // With both flags true, the finished page counts as a network error for that URL.
        runBlocking { viewModel.handlePage(PageFinishedEvent(null, url, true), true) }
        assertEquals(WebViewError(url, WebViewErrorType.NETWORK_ERROR), viewModel.webViewEvent.value)

        // With both flags false, the same URL is reported as success, which replaces the earlier
        // error.
        runBlocking { viewModel.handlePage(PageFinishedEvent(null, url, false), false) }
        assertEquals(WebViewEvent.WebViewSuccessEvent, viewModel.webViewEvent.value)

        runBlocking { viewModel.openUrl(url) }
        assertEquals(WebViewError(url, WebViewErrorType.CERTIFICATE_ERROR), viewModel.webViewEvent.value)
    }
}
