package app.transfer

import android.webkit.CookieManager
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.di.factory.ServiceGraph
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The settings screen's 乗換 row opens the transfer setting page in the in-app browser; the lines the page leaves in
 * its cookies when it finishes are taken into the app's store, and the row then reads 設定済み.
 */
@RunWith(RobolectricTestRunner::class)
class TransferSettingTest {

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    private fun rowState(activity: SettingActivity, row: String): String? {
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && texts.indexOf(row) < 0) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        return texts.getOrNull(texts.indexOf(row) + 1)
    }

    @After
    fun dropWhiteList() {
        val reset = FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap<String, Any>())
        while (!reset.isComplete) Thread.sleep(10)
    }

    @Test
    fun linesSetOnTheSettingPageAreTakenIn() {
        // the remote config's web view white list holds the transfer page, so it opens in the app
        val config = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_webview_scheme_white_list" to """["https://transfer.example/*"]"""))
        while (!config.isComplete) Thread.sleep(10)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals("未設定", rowState(settings.get(), "乗換"))
        assertTrue(StartApp.click(settings.get().window.decorView, "乗換"))
        var page = shadowOf(settings.get()).nextStartedActivity
        val end = System.currentTimeMillis() + 5_000
        while (page == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            page = shadowOf(settings.get()).nextStartedActivity
        }
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)

        val browser = Robolectric.buildActivity(WebViewActivity::class.java, page).setup()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val webView = browser.get().window.decorView.findWebView()!!
        val url = shadowOf(webView).lastLoadedUrl
        // the page saves the chosen lines in its cookies and finishes at its index page
        val index = url!!.trimEnd('/') + "/index.html"
        CookieManager.getInstance().setCookie(index, "smt_transfer_line=L1:L2")
        CookieManager.getInstance().setCookie(index, "smt_transfer_line_time=202612151700")
        shadowOf(webView).webViewClient.onPageFinished(webView, index)

        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().generatedComponent() as ServiceGraph
        val store = (graph.transferCookieSyncProvider.get() as TransferCookieSync).transferDataStoreRepository
        var line = ""
        val until = System.currentTimeMillis() + 5_000
        while (line != "L1:L2" && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            line = runBlocking { store.observeTransferSettings().first() }
        }
        assertEquals("L1:L2", line)
        ShadowLooper.idleMainLooper()
        browser.pause().stop().destroy()
        settings.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        val again = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals("設定済み", rowState(again.get(), "乗換"))
        ShadowLooper.idleMainLooper()
        again.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
