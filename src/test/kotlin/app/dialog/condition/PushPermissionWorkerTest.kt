/*
 * Runs the launch handler's push-permission step inside the Robolectric app against a local stub
 * backend. With notifications turned off, its conditions hold. Running it with a show-again bundle
 * then leaves a data id in the database for every push category, and afterwards the same launch no
 * longer meets its conditions. setUp sets the base-URL system property to the stub before the test
 * touches the service graph, and tearDown clears it and stops the stub.
 */
package app.dialog.condition

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import app.launch.LaunchHandler
import app.launch.LaunchProcessCondition
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import news.genre.PushCategory
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The launch's push-permission step asks while notifications are off, once; its answer registers every push key with the push server. */
@RunWith(RobolectricTestRunner::class)
class PushPermissionWorkerTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the server take a free port. baseUrl then reports the address it actually
        // got.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        // The property is cleared before the server stops, so no later test picks up a dead
        // address.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun askedWhileNotificationsAreOffThenEveryPushKeyIsRegistered() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        // Notifications are switched off through the Robolectric shadow, which is the state in
        // which the test expects the step's conditions to hold.
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val graph = context.serviceGraph
        // single() fails the test if the handler holds no PushPermissionWorker or more than one.
        val step = (graph.launchHandlerProvider.get() as LaunchHandler).processes.filterIsInstance<PushPermissionWorker>().single()
        val launch = LaunchProcessCondition(true, false)

        assertTrue(step.checkConditions(launch, emptyList()))
        // The bundle sets key_show_again to true. The 20-second timeout turns a step that never
        // finishes into a failure instead of a hang.
        withTimeout(20_000) { step.onRunWithBundle(Bundle().apply { putBoolean("key_show_again", true) }) }

        val dataIds = (graph.appDatabaseProvider.get() as AppDatabase).pushDataIdDao()
        // Each category's datastream type id must map to a non-empty data id, and the category
        // name is used as the assertion message.
        PushCategory.entries.forEach { assertTrue(it.name, dataIds.find(it.datastreamTypeId)?.dataId?.isNotEmpty() == true) }
        // After one run, the same launch condition fails, so the step asks only once.
        assertFalse(step.checkConditions(launch, emptyList()))
    }
}
