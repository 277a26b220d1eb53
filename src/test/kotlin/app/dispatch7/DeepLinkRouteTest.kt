package app.dispatch7

import app.navigation.ShowRankingTabDestination
import app.ranking.ui.PeriodType
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * A dmenunews:// link for a screen opens it: the trampoline hands it to MainActivity, DeepLinkHandler's route step
 * (DeepLinkSuspendTask kind 3) puts its destination in the main pending flow and TransitionHandler starts the activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkRouteTest {

    @Test
    fun settingsLinkOpensTheSettingsScreen() {
        val result = StartApp.launch("dmenunews://settings", 15, until = "SettingActivity")
        assertNull(result.error?.stackTraceToString(), result.error)
        assertEquals("SettingActivity created", result.reached)
        ShadowLooper.idleMainLooper()
        result.controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aLinkQueuedForTheMainScreenBecomesItsDestination() {
        val result = StartApp.launch("dmenunews://ranking_weekly?genre=sports", 10, until = "fragment_intro")
        assertNull(result.error?.stackTraceToString(), result.error)
        val pending = (result.activity as MainActivity).deepLinkDispatcher.deepLinkMainPendingFlow.state.value
        assertTrue(pending.toString(), pending is ShowRankingTabDestination)
        assertEquals("sports", (pending as ShowRankingTabDestination).genre)
        assertEquals(PeriodType.Weekly, pending.period)
        ShadowLooper.idleMainLooper()
        result.controller?.pause()?.stop()?.destroy()
    }
}
