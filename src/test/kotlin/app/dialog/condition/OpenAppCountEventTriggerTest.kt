package app.dialog.condition

import analytics.event.EventAppFirstOpen
import analytics.event.EventAppOpen
import app.activitystack2.Repository
import app.launch.LaunchProcessCondition
import app.startup.LaunchInfoWrapper
import com.ixvano.android.dmenunews.RecordingAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launch process reports the app's first open once, every later open as an open, none for a background launch. */
class OpenAppCountEventTriggerTest {

    /**
     * Records every event the trigger sends, so the test can check their names and order at the
     * end.
     */
    private val analytics = RecordingAnalytics()

    @Test
    fun firstOpenThenOpen() = runBlocking {
        // A launch count of 1 is the case the trigger reports as the first open. Setting it to 2
        // later makes the next run report a plain open.
        val openCount = MutableStateFlow(1)
        val trigger = OpenAppCountEventTrigger(analytics, LaunchInfoWrapper(object : Repository {
            override val appLaunchCount = openCount
            override val versionCode = flowOf(0)
            override suspend fun getInstalledDate() = ""
            override suspend fun loadLongSetting() = Result.success(0L)
        }))

        // Under this condition the trigger declines to start, so no event is recorded here.
        assertFalse(trigger.runIfNotStarted(LaunchProcessCondition(false, true), emptyList()))
        // The trigger is reset before each runIfNotStarted, so every launch is judged afresh
        // instead of being seen as already started.
        trigger.reset()
        assertTrue(trigger.runIfNotStarted(LaunchProcessCondition(true, false), emptyList()))
        assertTrue(trigger.run { })
        openCount.value = 2
        trigger.reset()
        assertTrue(trigger.runIfNotStarted(LaunchProcessCondition(true, false), emptyList()))
        trigger.run { }

        // There are exactly two events, in order: the first open from count 1, then the open from
        // count 2. The declined launch adds none.
        assertEquals(listOf(EventAppFirstOpen().name, EventAppOpen().name), analytics.events.map { it.name })
        assertEquals(ProcessState.FINISHED, trigger.state)
    }
}
