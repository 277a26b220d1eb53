/*
 * Composes HomeTabs in a LicenseActivity with a campaign-only bottom bar. First it sets the
 * dmn_campaign_info_v1 Remote Config default to a campaign whose window is placed relative to the
 * current time. openTab waits up to ten seconds and returns the URL last loaded by the first
 * WebView in the view tree. It keeps the activity controller in host so closeHost can tear it down
 * after each test. The tests match that URL and the recorded EventScreen against the window's
 * position. The last test fails the main-frame load and reads the error from the WebViewClientImpl
 * on the activity.
 */
package webview

import analytics.event.EventScreen
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import ads.source.types.EditionType
import app.base2.CampaignBadgeData
import app.main.ListItem
import app.main.MainUiState
import app.ranking.RankingBadgeState
import app.ui3.UiHelpers
import app.webview.WebViewErrorType
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList.MainBottomBarItemData
import app.account.ArticleFontSize
import app.theme.AppTheme
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailClose
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpenNoLogin
import com.ixvano.android.dmenunews.ui.common.webview.failMainFrameLoad
import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The main frame's campaign item (ListItem.Home) shows the campaign tab, its view models coming from the app
 * graph through hiltViewModel (AdsViewModel 19, WebViewClientImpl 20): a running campaign of the
 * dmn_campaign_info_v1 config opens its logged-out page in the web view and reports the campaign screen.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {

    /**
     * Depth-first search that returns the first WebView found in child order, or null when the
     * tree has none.
     */
    private fun webView(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Kept so closeHost can shut the activity down even when a test fails after openTab. It stays
     * null when no tab was opened.
     */
    private var host: ActivityController<LicenseActivity>? = null

    @After
    fun closeHost() {
        // Idling before and after teardown runs the tasks still queued for the activity and those
        // its destruction posts.
        ShadowLooper.idleMainLooper()
        host?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
    }

    /** The campaign tab of a campaign running from [start] to [end] (epoch seconds): the page its web view loads. */
    private fun openTab(start: Long, end: Long, analytics: RecordingAnalytics): String? {
        // Times are epoch seconds, so callers divide System.currentTimeMillis by 1000. The default
        // is set before the activity is built, so the value is in place when the tab reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_campaign_info_v1" to """
            {"start_datetime":$start,"end_datetime":$end,
             "webview_url_logout":"https://campaign.example/logout","webview_url_login":"https://campaign.example/login",
             "webview_url_not_in_session":"https://campaign.example/past","app_version_code":0,
             "badge":{"id":"badge1","start_datetime":$start,"end_datetime":$end,"title":"t"},
             "max_achievable_missions":3}
        """.trimIndent()))
        // A Hilt activity of the app hosts the tab, so hiltViewModel reaches the graph's view models.
        val controller = Robolectric.buildActivity(LicenseActivity::class.java).setup().also { host = it }
        val activity = controller.get()
        val uiState = MainUiState(
            content = ListItem.Home,
            campaignBadgeData = CampaignBadgeData(),
            currentEditionType = EditionType.MORNING,
            hasUnreadEditions = false,
            showNotConnectionToast = false,
            selectedSameTab = false,
            currentContent = ListItem.Home,
            showEvaluationStoreDialog = false,
            bottomBarItemList = MainBottomBarItemList(listOf(MainBottomBarItemData("campaign", "キャンペーン"))),
            rankingBadgeState = RankingBadgeState(false, false),
            showMyListIntroDialog = false,
        )
        val none = {}
        val ignore = { _: Any? -> }
        // The RecordingAnalytics passed in here is the one whose events the tests inspect.
        activity.setContent {
            AppTheme(fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = analytics) {
                UiHelpers.HomeTabs(
                    uiState, false, false, none, ignore, none, none, none, none, none, none, none,
                    ignore, ignore, ignore, ignore, ignore, Modifier, currentComposer, 0, 0,
                )
            }
        }
        // Polls every 20 ms, idling the main looper, until a WebView exists and has loaded a URL.
        // page stays null if that does not happen within ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        var page: String? = null
        while (page == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            page = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        }
        return page
    }

    @Test
    fun runningCampaignOpensItsPage() {
        // A window from one hour ago to one hour ahead puts now inside the campaign. No account is
        // signed in, so the logged-out URL is expected.
        val now = System.currentTimeMillis() / 1000L
        val analytics = RecordingAnalytics()
        assertEquals("https://campaign.example/logout", openTab(now - 3600, now + 3600, analytics))
        assertTrue(analytics.events.any { it is EventScreen && it.screenName == CampaignDetailOpenNoLogin })
    }

    /** Between campaigns the tab shows the past campaigns page of the config (webview_url_not_in_session). */
    @Test
    fun endedCampaignShowsThePastCampaignsPage() {
        // Both ends lie in the past, two hours and one hour ago, so now falls after the campaign.
        val now = System.currentTimeMillis() / 1000L
        val analytics = RecordingAnalytics()
        assertEquals("https://campaign.example/past", openTab(now - 7200, now - 3600, analytics))
        assertTrue(analytics.events.any { it is EventScreen && it.screenName == CampaignDetailClose })
    }

    /** A campaign page that cannot be reached (offline) reaches the view model as a network error, not as a loaded page. */
    @Test
    fun pageThatFailsToLoadIsAnError() {
        val now = System.currentTimeMillis() / 1000L
        // openTab returns null on timeout, and the !! turns that into an immediate failure here.
        val url = openTab(now - 3600, now + 3600, RecordingAnalytics())!!
        val activity = host!!.get()
        failMainFrameLoad(webView(activity.window.decorView)!!, url)
        // Idling lets the failure reach the view model before its state is read.
        ShadowLooper.idleMainLooper()
        // Reads WebViewClientImpl from the activity's ViewModelStore. The assertion relies on this
        // being the instance the tab reports to.
        val viewModel = ViewModelProvider(activity)[WebViewClientImpl::class.java]
        assertEquals(WebViewError(url, WebViewErrorType.NETWORK_ERROR), viewModel.webViewEvent.value)
    }
}
