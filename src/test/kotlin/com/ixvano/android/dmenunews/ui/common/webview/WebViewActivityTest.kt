package com.ixvano.android.dmenunews.ui.common.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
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

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun loadsItsUrl() {
        val url = "https://news.example/help/index.html"
        val intent = WebViewIntents.createIntent(ApplicationProvider.getApplicationContext(), url)
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val webView = activity.window.decorView.findWebView()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
