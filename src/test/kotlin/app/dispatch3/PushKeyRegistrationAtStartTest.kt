package app.dispatch3

import app.di.factory.ServiceGraph
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import homeui.NoMeasurementServiceAnalytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import news.genre.PushCategory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start registers the push key of every push category with the push server (the splash's start-up task):
 * the data id each registration gets back is stored for the next one, and each key is registered once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class PushKeyRegistrationAtStartTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theStartRegistersThePushKeyOfEachCategory() {
        val result = StartApp.launch(null, 30, agree = true)
        assertEquals("MainActivity at fragment_main", result.reached)
        val graph = (result.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val dao = (graph.appDatabaseProvider.get() as AppDatabase).pushDataIdDao()
        fun registered() = PushCategory.entries.filter { runBlocking { dao.find(it.datastreamTypeId) } != null }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && registered().size < PushCategory.entries.size) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(PushCategory.entries, registered())
        // Signed out, the start registers each key once: the sign-in handler's collectors (one per activity) see the
        // signed-out state the app starts in, which is no sign-in change.
        val settle = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < settle) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(PushCategory.entries.map { it.datastreamTypeId }.sorted(), backend.server.pushKeyRegistrations.sorted())
        ShadowLooper.idleMainLooper()
        result.controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
    }
}
