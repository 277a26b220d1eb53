/*
 * Opens the terms screen under Robolectric and checks its title text. It then finds the screen's
 * web view by walking the view tree and compares the URL the shadow last loaded with the app's
 * terms string resource.
 */
package com.ixvano.android.dmenunews.ui.feature.browse

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The terms page, injected through the app's graph, loads the app's terms under its title. */
@RunWith(RobolectricTestRunner::class)
class BrowseTermsActivityTest {

    /**
     * Depth first: returns this view if it is a WebView, otherwise the first match among its
     * children in index order, or null for leaves and empty groups.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun loadsTheTermsPage() {
        val controller = Robolectric.buildActivity(BrowseTermsActivity::class.java).setup()
        val activity = controller.get()
        // 200 ms of looper time lets the page load call run before lastLoadedUrl is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(StartApp.texts(activity.window.decorView).toString(), "利用規約" in StartApp.texts(activity.window.decorView))
        val webView = activity.window.decorView.findWebView()!!
        assertEquals(activity.getString(R.string.url_app_term), shadowOf(webView).lastLoadedUrl)
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
