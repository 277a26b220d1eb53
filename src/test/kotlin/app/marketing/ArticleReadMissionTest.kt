package app.marketing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthSessionManager
import app.auth2.SignedOutRpCookieAuthRepository
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import app.home.MainTabViewModel
import app.marketing2.MarketingConsentRepository
import app.mission3.MissionMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import data.mission.MissionRepository
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import missiontype.AchievementStatus
import missiontype.RewardStatus
import com.ixvano.android.dmenunews.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The article-read mission, from the article screen: with a signed-in session during a campaign each opened article
 * reports its Article operate to the mission service (missionAccept), and the read that reaches the mission's goal
 * achieves it; the app then keeps the mission as achieved (its reward not yet taken) in its mission store. A report
 * that fails waits in that store until the home tab's next start sends it.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleReadMissionTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun signOut() {
        runBlocking { SignedOutRpCookieAuthRepository().logout() }
    }

    @Test
    fun readingArticlesUpToTheGoalAchievesTheArticleMission() {
        signedInDuringACampaign()
        // Three reads (the mission's goal), each one on its own article screen.
        for (read in 1..3) readArticle { reportedReads() >= read }
        assertEquals(3, reportedReads())

        // The app's mission store holds the article mission as achieved once its last run has merged the new statuses.
        waitFor { storedMission()?.missionStatus == AchievementStatus.ACHIEVED }
        assertEquals(AchievementStatus.ACHIEVED, storedMission()?.missionStatus)
        // Its reward is taken on the campaign page (the mission's reward button): until then the store keeps it not yet given.
        assertEquals(RewardStatus.NOT_REWARDED, storedMission()?.rewardStatus)
    }

    /** A goal read whose report fails is kept, and the home tab's next start (MainTabViewModel) sends it: the mission is achieved then. */
    @Test
    fun aReadWhoseReportFailedIsSentWhenTheHomeTabNextStarts() {
        signedInDuringACampaign()
        for (read in 1..2) readArticle { reportedReads() >= read }
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val retry = graph.marketingConsentRepositoryProvider.get() as MarketingConsentRepository
        val store = graph.missionRepositoryProvider.get() as MissionRepository

        // The mission service is out of reach for the third read: its report waits in the store, marked for a retry.
        backend.server.stop()
        readArticle { runBlocking { retry.getShouldRetryUpdateMission().first() } == true }
        assertEquals(1, runBlocking { store.fetchMissionAchievements() }?.size)
        backend.server.start(URL(backend.server.baseUrl()).port)
        assertEquals(2, reportedReads())

        val scope = ScopeComponent(graph)
        val viewModels = ViewModelStore()
        ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 27).get() as T
        })[MainTabViewModel::class.java]
        waitFor { storedMission()?.missionStatus == AchievementStatus.ACHIEVED }
        assertEquals(3, reportedReads())
        assertEquals(AchievementStatus.ACHIEVED, storedMission()?.missionStatus)
        assertEquals(emptyList<Any>(), runBlocking { store.fetchMissionAchievements() })
        assertEquals(false, runBlocking { retry.getShouldRetryUpdateMission().first() })
        viewModels.clear()
        ShadowLooper.idleMainLooper()
    }

    private fun signedInDuringACampaign() {
        val now = System.currentTimeMillis() / 1000L
        val config = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_campaign_info_v1" to """
            {"start_datetime":${now - 3600},"end_datetime":${now + 3600},
             "webview_url_logout":"https://campaign.example/logout","webview_url_login":"https://campaign.example/login",
             "webview_url_not_in_session":"https://campaign.example/past","app_version_code":0,
             "badge":{"id":"badge1","start_datetime":${now - 3600},"end_datetime":${now + 3600},"title":"t"},
             "max_achievable_missions":3}
        """.trimIndent()))
        while (!config.isComplete) Thread.sleep(10)
        // The test's own sign-in (the stand-in sets the data set's RP cookie); the session reads it.
        SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        runBlocking { (graph.dAccountAuthRepositoryProvider.get() as AuthSessionManager).refreshLogin(false) }
    }

    /** Opens article a1001 on its own screen until [done] (its mission run), then closes it. */
    private fun readArticle(done: () -> Boolean) {
        val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1001", null, false, false)
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
        waitFor(done)
        assertTrue(done())
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /** The article mission as the app's mission store holds it. */
    private fun storedMission() = runBlocking {
        (ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.missionRepositoryProvider.get() as MissionRepository)
            .fetchMissionAcceptInfo()
    }?.let { MissionMapper.mapMissionAcceptInfo(it) }?.missions?.single { it.missionId.value == "24a1ArticleMorning01" }

    /** The article mission's operate count as the mission service (the backend stand-in) has it. */
    private fun reportedReads(): Int {
        val params = URLEncoder.encode("""{"requestKind":3,"inputData":{"param":[{"getKind":2,"excludeContinuous":1}]}}""", "UTF-8")
        val body = URL(backend.server.baseUrl() + "dmpf/reward/mission/rmn/missionAccept/index.do?params=$params").readText()
        val info = Json { ignoreUnknownKeys = true }.decodeFromString(MissionAcceptInfoResponse.serializer(), body)
        return info.missionGroup!!.flatMap { it.mission }.single { it.missionId == "24a1ArticleMorning01" }
            .achievementConditionList.single().achievementDetail.single().operateNum ?: 0
    }
}
