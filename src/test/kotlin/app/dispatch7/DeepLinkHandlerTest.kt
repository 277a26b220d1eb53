/*
 * Starts a stub backend and points the app's network at it. It then hands a settings_area link
 * with region id 2 to the deep-link handler from a fresh scope and polls the view-state holder's
 * pending state until a destination appears. That destination must build the area screen intent
 * and then the prefecture screen intent, with the region's title and id. The parser must return
 * null for a region id that names no area. The finally block stops the backend and clears the
 * property even when an assertion fails.
 */
package app.dispatch7

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.factory.ScopeComponent
import app.di.network.NetworkModule
import app.navigation.SettingAreaPrefecture
import app.tabs2.RegionId
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** An in-app settings_area link resolves (ComponentHolder) to the area screen and the chosen area's prefectures, queued for the main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    @Test
    fun settingsAreaLinkResolvesToTheRegionScreens() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // The property is set before the graph is first reached, so its network clients use the
        // stub's address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
            val graph = app.serviceGraph
            val handler = ScopeComponent(graph).deepLinkDispatcherProvider.get() as DeepLinkHandler
            val pending = (graph.viewStateHolderProvider.get() as ViewStateHolder).state

            // false is passed as the handler's first argument, as shown.
            handler.onNewIntent(false, Uri.parse("dmenunews://settings_area?region_id=2"))

            val end = System.currentTimeMillis() + 10_000
            // Polls every 20 ms for up to 10 seconds, since the destination arrives
            // asynchronously. On timeout the value stays null and the cast below fails.
            while (pending.value == null && System.currentTimeMillis() < end) Thread.sleep(20)
            val destination = pending.value as SettingAreaPrefecture
            val intents = destination.createIntents(app)
            // Two intents in order: the area screen, then the prefecture screen. The !! operators
            // fail the test if either intent or its component is null.
            assertEquals(listOf(AreaRegionsActivity::class.java.name, PrefectureRegionsActivity::class.java.name), intents.map { it!!.component!!.className })
            // The title comes from the stub backend's data for region 2.
            assertEquals("近畿地方", intents[1]!!.getStringExtra("area_region_title"))
            assertEquals(RegionId("2"), intents[1]!!.getParcelableExtra<RegionId>("area_region_id"))
            // A region id that names no area resolves to nothing instead of throwing.
            assertNull(runBlocking { handler.deepLinkRegionsUriParser.resolveDeepLink(Uri.parse("dmenunews://settings_area?region_id=99")) })
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
