package webview

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.base2.InSessionBadge
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpenNoLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The campaign tab's view model as the graph builds it (branch 19) loads the running campaign of the
 * dmn_campaign_info_v1 config: signed out, the campaign opens its logged-out page, with the campaign's
 * overlay ad from the topics ad slot.
 */
@RunWith(RobolectricTestRunner::class)
class AdsViewModelGraphTest {

    @Test
    fun graphBuiltModelLoadsTheRunningCampaign() {
        val now = System.currentTimeMillis() / 1000L
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_campaign_info_v1" to """
            {"start_datetime":${now - 3600},"end_datetime":${now + 3600},
             "webview_url_logout":"https://campaign.example/logout","webview_url_login":"https://campaign.example/login",
             "webview_url_not_in_session":"https://campaign.example/past","app_version_code":0,
             "badge":{"id":"badge1","start_datetime":${now - 3600},"end_datetime":${now + 3600},"title":"t"},
             "max_achievable_missions":3}
        """.trimIndent()))
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val scope = ScopeComponent(graph)
        val viewModel = SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 19).get()
            as AdsViewModel

        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.combinedState.collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.combinedState.value !is CampaignLoaded && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        collector.cancel()

        val loaded = viewModel.combinedState.value as CampaignLoaded
        assertEquals(InSessionBadge("badge1", "https://campaign.example/logout", false), loaded.campaignState)
        assertEquals(CampaignDetailOpenNoLogin, loaded.campaignState.toScreenName())
        assertTrue(loaded.alloxOverlay?.url.orEmpty().startsWith("https://"))
    }
}
