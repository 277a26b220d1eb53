package app.launch

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.activitystack2.Repository
import app.dialog.condition.ProcessState
import app.dialog.condition.TutorialPushScheduler
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A launcher start counts the launch and runs the graph's launch processes in order until one stops the pass. */
@RunWith(RobolectricTestRunner::class)
class LaunchHandlerTest {

    @Test
    fun launcherStartCountsTheLaunchAndRunsTheProcesses() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val launchHandler = graph.launchHandlerProvider.get() as LaunchHandler
        val launchInfo = graph.applicationLaunchInfoRepositoryProvider.get() as Repository
        val launchesBefore = launchInfo.appLaunchCount.first()

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        withTimeout(20_000) { launchHandler.onLaunchIntent(intent, MutableStateFlow<Any?>(null)) }

        assertEquals(launchesBefore + 1, launchInfo.appLaunchCount.first())
        assertTrue(launchHandler.launchState.shouldExecuteLaunchProcess)
        // The tutorial push scheduler runs first and finishes.
        val first = launchHandler.processes.first()
        assertTrue(first is TutorialPushScheduler)
        assertEquals(ProcessState.FINISHED, first.state)
        // Every process up to the one that stopped the pass was checked; none ahead of it waits unchecked.
        val stoppedAt = launchHandler.processes.indexOfFirst { it.state == ProcessState.STARTED }
        val checked = if (stoppedAt == -1) launchHandler.processes else launchHandler.processes.take(stoppedAt)
        checked.forEach { assertNotEquals(it.javaClass.simpleName, ProcessState.NOT_STARTED, it.state) }
    }
}
