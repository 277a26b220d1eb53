package app.coroutine2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthSessionManager
import app.auth2.SignedOutRpCookieAuthRepository
import app.marketing2.MarketingConsentRepository
import app.mission3.MissionMapper
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity
import data.mission.MissionRepository
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.ixvano.android.dmenunews.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's sign-in handler (registered by DmenunewsApp): a sign-in while a screen runs fetches the account's mission
 * info into the app's mission store; losing that session (the screen's logout) resets the mission retry flag.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowCallbacksTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun signOut() = runBlocking { SignedOutRpCookieAuthRepository().logout(); Unit }

    @Test
    fun aSignInFetchesTheMissionInfoAndALostSessionResetsTheRetryFlag() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val store = graph.missionRepositoryProvider.get() as MissionRepository
        val retry = graph.marketingConsentRepositoryProvider.get() as MarketingConsentRepository
        val controller = Robolectric.buildActivity(DaccountSettingActivity::class.java,
            DaccountSettingActivity.createIntent(ApplicationProvider.getApplicationContext<Application>(), "")).setup()
        assertNull(runBlocking { store.fetchMissionAcceptInfo() })

        // The test's own sign-in (the stand-in sets the data set's RP cookie); the session reads it and tells the app.
        SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
        thread { runBlocking { (graph.dAccountAuthRepositoryProvider.get() as AuthSessionManager).refreshLogin(false) } }
        waitFor { runBlocking { store.fetchMissionAcceptInfo() } != null }
        val info = runBlocking { store.fetchMissionAcceptInfo() }
        assertNotNull("the sign-in stored no mission info", info)
        val missions = MissionMapper.mapMissionAcceptInfo(info!!).missions
        assertTrue(missions.toString(), missions.any { it.missionId.value == "24a1ArticleMorning01" })

        // A mission report waits for a retry; then the session is lost (logout on the account screen).
        runBlocking { retry.setShouldRetryUpdateMission(true) }
        assertTrue(StartApp.click(controller.get().window.decorView, "ログアウト"))
        waitFor { runBlocking { retry.getShouldRetryUpdateMission().first() } == false }
        assertEquals(false, runBlocking { retry.getShouldRetryUpdateMission().first() })
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
