/*
 * Drives the settings screen's service rows end to end with a BackendRule server. settingPage puts
 * the page's pattern into the remote config web view list and opens the main screen. It reads the
 * row's status text, taps the row and catches the WebViewActivity that starts, then sets cookies
 * on the URL the page finishes at and fires onPageFinished by hand. It polls the given store until
 * the expected value appears, closes the screens, and checks that a new settings screen shows the
 * row as set. Three tests run this for the transfer, fortune and weather pages, and a fourth
 * starts the app through StartApp.
 */
package app.app.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.continuation.FortuneCookieSync
import app.di.factory.ServiceGraph
import app.storage2.WeatherCookieManager
import app.transfer.TransferCookieSync
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.ixvano.android.dmenunews.BackendRule
import homeui.HomeScreenTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The settings screen's service rows (opened over the main screen) open their setting page in the in-app browser (the remote config's web view
 * white list holds the page); what the page leaves in its cookies when it finishes (LoginWebViewModel.handlePage) is
 * taken into the app's store, and the row then reads 設定済み.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceSettingPagesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * This is a getter, so each access reads the graph from the current application instance.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<DmenunewsApp>().generatedComponent() as ServiceGraph

    /**
     * A depth-first search that returns the first WebView found, visiting a ViewGroup's children
     * in index order; it returns null if there is none.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    /**
     * Polls for up to five seconds, idling the looper 100 ms per step, until the text after the
     * row label equals expected. It returns the text that follows the label. For example, texts
     * ["乗換", "未設定"] with row "乗換" give index 0 and return "未設定". If the label is missing, indexOf
     * gives -1, so the first text on screen is returned, or null if the screen has no text.
     */
    private fun rowState(activity: SettingActivity, row: String, expected: String): String? {
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && texts.getOrNull(texts.indexOf(row) + 1).let { texts.indexOf(row) < 0 || it != expected }) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        return texts.getOrNull(texts.indexOf(row) + 1)
    }

    /** Taps [row], lets its page set [cookies] and finish at [finishedAt] (null: the opened page); waits for [stored]. */
    private fun settingPage(row: String, whiteList: String, cookies: List<String>, finishedAt: ((String) -> String)?, stored: () -> String, expected: String) {
        // setDefaultsAsync returns a Task, so the loop waits for it to finish; only then is the
        // one-pattern JSON list in place before any page is opened.
        val config = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_webview_scheme_white_list" to "[\"$whiteList\"]"))
        while (!config.isComplete) Thread.sleep(10)
        // The settings screen is opened over the main screen, whose deep-link consumer starts the row's page.
        val main = HomeScreenTest.mainScreenController()
        // Blocks until the main screen shows its top tab text, so that screen is running before
        // the settings screen is built.
        HomeScreenTest.waitForText(main.get(), "トップ")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals("未設定", rowState(settings.get(), row, "未設定"))
        assertTrue(StartApp.click(settings.get().window.decorView, row))
        // The page may only be started once posted work runs, so the settings activity's
        // started-activity queue is polled for up to five seconds.
        var page = shadowOf(settings.get()).nextStartedActivity
        val end = System.currentTimeMillis() + 5_000
        while (page == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            page = shadowOf(settings.get()).nextStartedActivity
        }
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)

        // The captured intent is replayed into a real WebViewActivity; the 200 ms idle lets it
        // load its first URL before lastLoadedUrl is read.
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, page).setup()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val webView = browser.get().window.decorView.findWebView()!!
        val opened = shadowOf(webView).lastLoadedUrl!!
        // With no finishedAt the page finishes where it opened. The transfer page's mapping drops
        // trailing slashes from the opened URL and appends /index.html.
        val finished = finishedAt?.invoke(opened) ?: opened
        // Cookies are set for the finishing URL before the callback fires, so they are already
        // present when the finish handler runs.
        cookies.forEach { CookieManager.getInstance().setCookie(finished, it) }
        // Robolectric's WebView does not load real pages, so the finish callback is called
        // directly on the client the activity installed.
        shadowOf(webView).webViewClient.onPageFinished(webView, finished)
        var value = ""
        val until = System.currentTimeMillis() + 5_000
        // The store may be written asynchronously, so it is polled for five seconds; the last
        // value read is what the assertion reports.
        while (value != expected && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value = stored()
        }
        assertEquals(expected, value)
        ShadowLooper.idleMainLooper()
        // Both activities are torn down first, so the row state below is checked on a newly
        // created settings screen.
        browser.pause().stop().destroy()
        settings.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        val again = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals("設定済み", rowState(again.get(), row, "設定済み"))
        ShadowLooper.idleMainLooper()
        again.pause().stop().destroy()
        main.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun transferLinesSetOnThePageAreTakenIn() {
        val store = (graph.transferCookieSyncProvider.get() as TransferCookieSync).transferDataStoreRepository
        // the page saves the chosen lines and finishes at its index page
        settingPage("乗換", "https://transfer.example/*", listOf("smt_transfer_line=L1:L2", "smt_transfer_line_time=202612151700"),
            { it.trimEnd('/') + "/index.html" }, { runBlocking { store.observeTransferSettings().first() } }, "L1:L2")
    }

    @Test
    fun afterTheStartFetchesTheRemoteConfigTheWeatherRowOpensInTheAppAndTheStoreLinkItsAddress() {
        // The splash fetches and activates the remote config service's values (the backend stand-in's config rows).
        val start = StartApp.launch(null, 30, agree = true)
        assertEquals("MainActivity at fragment_main", start.reached)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // No white list is set in this test, so the weather page opening in the app relies on the
        // values the start flow fetched.
        assertTrue(StartApp.click(settings.get().window.decorView, "天気"))
        var page = shadowOf(settings.get()).nextStartedActivity
        val end = System.currentTimeMillis() + 5_000
        while (page == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            page = shadowOf(settings.get()).nextStartedActivity
        }
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // The version check starts a view intent whose data is the store page for the app's
        // package.
        assertTrue(StartApp.click(about.get().window.decorView, "最新バージョンを確認"))
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvano.android.dmenunews",
            shadowOf(about.get()).nextStartedActivity?.dataString)
        ShadowLooper.idleMainLooper()
        about.pause().stop().destroy()
        settings.pause().stop().destroy()
        // The start controller is nullable, so each lifecycle call goes through a safe call.
        start.controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun fortuneSignSetOnThePageIsTakenIn() {
        val store = (graph.fortuneCookieSyncProvider.get() as FortuneCookieSync).fortuneDataStoreRepository
        // The cookie holds 007 but the stored value expected is "7", so the value is taken in as a
        // number without leading zeros.
        settingPage("占い", "https://service.example/*", listOf("fortune_code=007", "fortune_time=202612151700"),
            null, { runBlocking { store.dataFlow.first() } }, "7")
    }

    @Test
    fun weatherCitySetOnThePageIsTakenIn() {
        val weather = graph.weatherCookieManagerProvider.get() as WeatherCookieManager
        // The city code is read back from the combined preferences and must equal the string the
        // cookie carried.
        settingPage("天気", "https://weather.example/*", listOf("smt_city_code=27100", "smt_city_time=202612151700"),
            null, { runBlocking { weather.dataStoreRepository.combinedPreferences().first() } }, "27100")
    }
}
