/*
 * Opens WebViewActivity through WebViewIntents and checks its WebView. One test checks that the
 * view loaded the given URL. The other reports a main-frame load failure through the view's own
 * client and checks that the view model turns it into a NETWORK_ERROR event. Each test ends by
 * idling, then pausing, stopping and destroying the activity, then idling again.
 */
package com.ixvano.android.dmenunews.ui.common.webview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import app.webview.LoadErrorEvent
import app.webview.WebViewErrorType
import app.webview.WebViewIntents
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The in-app browser, opened through WebViewIntents and injected through the app's graph, loads the page it was given. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Depth-first search that returns the first WebView found under this view, or null.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    private val url = "https://news.example/help/index.html"

    /** Opens the browser on [url] as the app does (WebViewIntents) and lets it start loading. */
    private fun open() = Robolectric.buildActivity(WebViewActivity::class.java, WebViewIntents.createIntent(ApplicationProvider.getApplicationContext(), url))
        .setup().also { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }

    @Test
    fun loadsItsUrl() {
        val controller = open()
        val activity = controller.get()
        val webView = activity.window.decorView.findWebView()!!
        // The shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun showsALoadFailureAsAnError() {
        val controller = open()
        val activity = controller.get()
        val webView = activity.window.decorView.findWebView()!!
        // Reports the failure through the client that the activity set on its WebView.
        failMainFrameLoad(webView, url)
        ShadowLooper.idleMainLooper()
        // A host-lookup failure on the main frame appears in webViewUrlState as a NETWORK_ERROR
        // for the page's URL.
        assertEquals(LoadErrorEvent(url, WebViewErrorType.NETWORK_ERROR), activity.viewModel.webViewUrlState.value)
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}

/** As the WebView reports a page it cannot reach (offline): the main frame's load fails, then the page finishes. */
fun failMainFrameLoad(webView: WebView, url: String) {
    // A main-frame GET for the URL with no gesture or redirect, so the client treats the error as
    // the page's own failure.
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
    val offline = object : WebResourceError() {
        // Host lookup failed, as happens when the device is offline.
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
    }
    // The client the activity installed, as the shadow recorded it.
    val client = shadowOf(webView).webViewClient
    // The error comes before onPageFinished, in the order a WebView reports a failed page.
    client.onReceivedError(webView, request, offline)
    client.onPageFinished(webView, url)
}
