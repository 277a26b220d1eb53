/*
 * Runs the article screen under Robolectric against a local backend server, whose base URL reaches
 * the network layer through a system property set before the activity is built and cleared in
 * finally. Each test opens article a1001 with a page URL and polls the main looper until a WebView
 * shows up in the view tree. It then calls that view's client directly with hand-built requests
 * and checks either the activities started from the activity or the error text and loading state.
 * findWebView, waitFor, close and request are shared by both tests.
 */
package app.article

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * An article opened with a URL shows that page in the article screen's web view (with the ad layout type
 * appended); a failed main-frame load reported by its client puts the screen into the error state; the client
 * keeps the article's own URL in the view and sends tapped links out (http(s) to the in-app browser, app-scheme
 * links as a view intent carrying the click's transition event).
 */
@RunWith(RobolectricTestRunner::class)
class ArticleWebBodyTest {

    /**
     * Depth-first search in child order: returns the first WebView met, or null when the subtree
     * holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Polls value until it is non-null or the wall-clock deadline passes, advancing the main
     * looper by 100 ms between tries so posted layout and main-thread work can run; returns null
     * on timeout, so the callers' !! fails right there.
     */
    private fun <T> waitFor(seconds: Long, value: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        // Evaluated once before any idling, so a result that is already there returns without
        // advancing the looper.
        var result = value()
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            result = value()
        }
        return result
    }

    /**
     * Idles first so pending main-thread work settles before teardown, then again after destroy to
     * flush callbacks posted while the activity was torn down.
     */
    private fun close(controller: ActivityController<ArticleActivity>) {
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /**
     * A main-frame GET with a user gesture and no headers, the shape both client callbacks are
     * given in these tests.
     */
    private fun request(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun routesTappedLinks() {
        // Port 0 lets the OS pick a free port, which baseUrl() then reports; the property is set
        // before the activity is created so the screen's requests go to this server.
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val url = "https://news.example/article/a1001"
            val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1001", url, false, false)
            val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
            val activity = controller.get()
            val webView = waitFor(10) { findWebView(activity.window.decorView) }!!
            val client = shadowOf(webView).webViewClient
            // The article URL as the view model holds it; false from shouldOverrideUrlLoading
            // means the client leaves that load to the WebView itself.
            val articleUrl = activity.viewModel.uiState.value.articleUrl!!
            assertFalse(client.shouldOverrideUrlLoading(webView, request(articleUrl)))

            // true means the client took the link; for another site's https page it starts
            // WebViewActivity with the link in the "url" extra.
            assertTrue(client.shouldOverrideUrlLoading(webView, request("https://other.example/page")))
            val browser = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, browser.component?.className)
            assertEquals("https://other.example/page", browser.getStringExtra("url"))

            // An app-scheme link leaves as an ACTION_VIEW intent whose data keeps the original
            // query and gains an event_transition parameter; only the prefix is checked, because
            // the appended value is not fixed by the test.
            assertTrue(client.shouldOverrideUrlLoading(webView, request("dmenunews://news?id=genre_top")))
            val scheme = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, scheme.action)
            assertTrue(scheme.dataString, scheme.dataString!!.startsWith("dmenunews://news?id=genre_top&event_transition="))
            // Closed inside try, while the backend stop and property clearing sit in finally and
            // run even when an assertion fails.
            close(controller)
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun loadsTheArticlePageAndShowsAMainFrameFailure() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val url = "https://news.example/article/a1001"
            val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1001", url, false, false)
            val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
            val activity = controller.get()
            val webView = waitFor(10) { findWebView(activity.window.decorView) }!!
            // lastLoadedUrl is the shadow's record of the most recent loadUrl call.
            val loaded = shadowOf(webView).lastLoadedUrl
            // The loaded URL must be the article URL directly followed by a query, with
            // ad_layout_type present somewhere in it; the message shows the actual URL when the
            // check fails.
            assertTrue(loaded, loaded.startsWith("$url?") && "ad_layout_type=" in loaded)

            // A 503 response with no body stream.
            val response = WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", emptyMap(), null)
            // request(url) reports the failure as main-frame, and that is the case that switches
            // the screen to its error state.
            shadowOf(webView).webViewClient.onReceivedHttpError(webView, request(url), response)
            // takeIf keeps the lambda null until the error text is among the screen's texts, so
            // waitFor keeps idling until it renders or 10 seconds pass.
            val error = waitFor(10) {
                "記事を読み込めませんでした".takeIf { it in StartApp.texts(activity.window.decorView) }
            }
            assertEquals("記事を読み込めませんでした", error)
            // The view model's loading state must also have moved to ArticleError, not just the
            // visible text.
            assertEquals(ArticleError, activity.viewModel.loadingStateFlow.value)
            close(controller)
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
