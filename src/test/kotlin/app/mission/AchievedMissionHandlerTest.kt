/*
 * Drives AchievedMissionHandler.syncMissions three times against a BackendServer loaded from a TSV
 * file. Firebase Remote Config defaults set a campaign window around the current time, and a login
 * event is emitted on the session first. After each sync the test reads the TabAdd mission back
 * through MarketingMissionRepository and checks the events RecordingAnalytics collected. The three
 * syncs therefore must run in this order with these expected results.
 */
package app.mission

import analytics.event.EventCampaignClearTabAdd
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthSessionManager
import app.di.network.NetworkModule
import app.marketing2.MarketingConsentRepository
import app.marketing2.MarketingMissionRepository
import app.mission2.MissionUpdateResult
import app.user.model.UpdateKind
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.RecordingAnalytics
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import missiontype.AchievementStatus
import missiontype.MissionFetchMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ss.DAccountAuthRepository
import stubs.backend.BackendServer

/**
 * The home load's mission check (the graph's mission repository) with a signed-in session during a campaign: each
 * check reports the TabAdd operate until the backend stand-in counts the mission's goal, then the mission shows as
 * achieved, its clear is logged once, and later checks report nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AchievedMissionHandlerTest {

    @After
    fun dropBaseUrl() {
        // Clears the base URL property so later tests in the same JVM do not point at this stopped
        // server.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun reportingTabAddUpToItsGoalAchievesTheMission() {
        // Port 0 lets the system choose a free port; the data file path is relative to the working
        // directory.
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Set before any of the graph's providers are read below.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        // Epoch seconds. The campaign and its badge run from one hour before now to one hour
        // after, so the checks fall inside them.
        val now = System.currentTimeMillis() / 1000L
        val config = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_campaign_info_v1" to """
            {"start_datetime":${now - 3600},"end_datetime":${now + 3600},
             "webview_url_logout":"https://campaign.example/logout","webview_url_login":"https://campaign.example/login",
             "webview_url_not_in_session":"https://campaign.example/past","app_version_code":0,
             "badge":{"id":"badge1","start_datetime":${now - 3600},"end_datetime":${now + 3600},"title":"t"},
             "max_achievable_missions":3}
        """.trimIndent()))
        // setDefaultsAsync returns a task; busy-waiting on it makes the defaults readable before
        // the handler runs.
        while (!config.isComplete) Thread.sleep(10)
        // The finally stops the backend even when an assertion fails.
        try {
            val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
            val repository = graph.marketingMissionRepositoryProvider.get() as MarketingMissionRepository
            val analytics = RecordingAnalytics()
            val handler = AchievedMissionHandler(
                repository,
                graph.remoteConfigRepositoryProvider.get() as ru.RemoteConfigRepository,
                graph.dAccountAuthRepositoryProvider.get() as DAccountAuthRepository,
                graph.marketingConsentRepositoryProvider.get() as MarketingConsentRepository,
                analytics,
            )
            runBlocking {
                (graph.dAccountAuthRepositoryProvider.get() as AuthSessionManager).emitLoginEvent("rp-cookie", null, UpdateKind.LOGIN)
                // the mission as the handler's repository holds it after a check
                suspend fun tabAdd() = repository.getMissionInfo(MissionFetchMode.STATUS, true, false, null).getOrThrow()!!
                    .missions.single { it.missionId.value == "24a1TabAdd01" }

                // First sync: one operate is reported, which is below the goal, so the mission
                // stays not achieved and nothing is logged.
                assertEquals(MissionUpdateResult.AchievedMissions, handler.syncMissions().getOrThrow())
                assertEquals(AchievementStatus.NOT_ACHIEVED, tabAdd().missionStatus)
                assertEquals(1, tabAdd().achievementConditionList.single().achievementDetail.single().operateNum)
                assertEquals(emptyList<Any>(), analytics.events)

                // The second report reaches the goal: the mission turns achieved and its clear
                // event is logged with the mission id.
                assertEquals(MissionUpdateResult.AchievedMissions, handler.syncMissions().getOrThrow())
                assertEquals(AchievementStatus.ACHIEVED, tabAdd().missionStatus)
                assertEquals(listOf(EventCampaignClearTabAdd("24a1TabAdd01")), analytics.events)

                // A third sync reports nothing and logs no second clear.
                assertEquals(MissionUpdateResult.NotReported, handler.syncMissions().getOrThrow())
                assertEquals(1, analytics.events.size)
            }
        } finally {
            backend.stop()
        }
    }
}
