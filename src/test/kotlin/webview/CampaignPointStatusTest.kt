/*
 * Hosts the HomeTabs composable with a campaign-only bottom bar in a LicenseActivity. A local
 * backend's base URL is published through NetworkModule's system property. The test waits for the
 * signed-out label, taps it and expects an AuthActivity launch. It then signs in through
 * SignedOutRpCookieAuthRepository's class-level call, refreshes the login session and the point
 * status through graph-provided services, and waits for the point label. The finally block tears
 * down the activity, logs out, stops the backend and clears the property, so later tests start
 * signed out.
 */
package webview

import ads.source.types.EditionType
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import app.account.ArticleFontSize
import app.auth2.AuthSessionManager
import app.auth2.SignedOutRpCookieAuthRepository
import app.auth2.PpointStatusUpdater
import app.base2.CampaignBadgeData
import app.di.network.NetworkModule
import app.main.ListItem
import app.main.MainUiState
import app.ranking.RankingBadgeState
import app.theme.AppTheme
import app.ui3.UiHelpers
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList.MainBottomBarItemData
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity
import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * The campaign item's top bar shows the d POINT status through the graph's PointFlowFactory: signed out it asks for
 * the sign-in (a tap opens AuthActivity); once the sign-in stand-in signs in (a test call), the points the backend stand-in serves for that account show.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignPointStatusTest {

    @Test
    fun signedOutAsksForSignInAndSignedInShowsThePoints() {
        // Started on a free port. Its address is set as a property before the activity is built,
        // so anything the activity creates through NetworkModule sees it.
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        // setup() drives the activity through create, start and resume before content is set.
        val controller = Robolectric.buildActivity(LicenseActivity::class.java).setup()
        try {
            val activity = controller.get()
            // The bottom bar lists only the campaign tab, and the remaining flags are all false.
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
            // No-op handlers for the many callbacks HomeTabs takes, since none of them matters to
            // this test.
            val none = {}
            val ignore = { _: Any? -> }
            activity.setContent {
                AppTheme(fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = RecordingAnalytics()) {
                    UiHelpers.HomeTabs(
                        uiState, false, false, none, ignore, none, none, none, none, none, none, none,
                        ignore, ignore, ignore, ignore, ignore, Modifier, currentComposer, 0, 0,
                    )
                }
            }
            // The label need not be present on the first frame, so the test waits for it before
            // tapping.
            waitFor(activity, "dポイント ログイン")
            assertTrue(StartApp.click(activity.window.decorView, "dポイント ログイン"))
            // Robolectric records started activities instead of launching them.
            // nextStartedActivity returns the next recorded intent, or null while none has been
            // started.
            var next = shadowOf(activity).nextStartedActivity
            val end = System.currentTimeMillis() + 5_000
            // The launch may be posted to the main looper, so the looper is idled in 100 ms slices
            // for up to five seconds until an intent appears.
            while (next == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                next = shadowOf(activity).nextStartedActivity
            }
            // If nothing started, next is null and the class name compares as null, so a missing
            // launch fails here too.
            assertEquals(AuthActivity::class.java.name, next?.component?.className)

            val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
            // The test's own sign-in (the stand-in sets the data set's RP cookie); the session reads it.
            SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
            // runBlocking runs the session refresh and then the status update in order, and
            // returns only when both are done, before the UI is checked.
            runBlocking {
                (graph.dAccountAuthRepositoryProvider.get() as AuthSessionManager).refreshLogin(false)
                (graph.ppointStatusUpdaterProvider.get() as PpointStatusUpdater).updateStatus()
            }
            // 1250pt is what the backend's data set holds for the signed-in account.
            waitFor(activity, "dポイント 1250pt")
        } finally {
            // Pending main-looper tasks run before the activity is paused, stopped and destroyed.
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            // signIn is called on the class rather than on an instance, so its effect outlives
            // this test. Logging out here keeps later tests signed out.
            runBlocking { SignedOutRpCookieAuthRepository().logout() }
            backend.stop()
            // Cleared last so the address does not reach other tests.
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }

    /**
     * Collects the texts of the view tree again after each 100 ms looper slice, until text appears
     * or ten seconds pass. On failure the message lists the texts seen last.
     */
    private fun waitFor(activity: android.app.Activity, text: String) {
        var texts = StartApp.texts(activity.window.decorView)
        val end = System.currentTimeMillis() + 10_000
        while (text !in texts && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        assertTrue(texts.toString(), text in texts)
    }
}
