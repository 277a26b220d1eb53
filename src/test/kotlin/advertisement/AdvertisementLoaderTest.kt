/*
 * Takes the ad loader, display flow provider and refresher from the app's service graph, starts
 * the ad SDK with the graph's ad service, and loads one list_1_1 banner for a news detail display
 * on the main dispatcher. The coroutine reads the display's cached entries, refreshes the display,
 * then reads them again. Meanwhile the test thread pumps the main looper until the last read is
 * set or ten seconds pass. The loaded view must be tagged "dummy", be cached as the first element
 * of a pair whose second element is null, and be gone after the refresh.
 */
package advertisement

import ads.source.types.AdvertisementTypeInfo
import ads.source.types.Badge2
import ads.source.types.BadgeType
import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ad.AlloxSdk
import ad.AlloxServiceImpl
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import com.ixvano.android.dmenunews.DmenunewsApp
import display.keys.NewsDetailDisplayId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A slot's load runs through the graph's AdvertisementLoader and the started ad SDK (ad.AdLoader) and ends in no fill: the error view is cached, then refreshed away. */
@RunWith(RobolectricTestRunner::class)
class AdvertisementLoaderTest {

    @Test
    fun slotLoadEndsInNoFillAndTheRefreshDropsIt() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val graph = app.serviceGraph
        // The loads wait for the SDK start-up, as MainActivity runs it.
        val adsRepository = graph.adsRepositoryProvider.get() as AlloxServiceImpl
        // The graph's ad service is the SDK's (ad.AdLoader), whose loads request through the SDK's ad manager.
        assertEquals("ad.AdLoader", adsRepository.javaClass.name)
        AlloxSdk.initialize(app, adsRepository)
        val loader = graph.advertisementLoaderProvider.get() as AdvertisementLoader
        val displayFlow = graph.displayFlowProviderProvider.get() as DisplayFlowProvider
        val refresher = graph.advertisementRefresherProvider.get() as AdvertisementRefresher
        // The load needs a real, fully set-up activity as its host; it is destroyed at the end,
        // after pending main-thread work is flushed.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val displayId = NewsDetailDisplayId("news")
        val params = AdvertisementRequestParams("pr-1", null, null, null, Badge2(BadgeType.NONE, null, ""),
            "https://example.invalid/", AdvertisementTypeInfo.LIST_1_1, "list_1_1", "cache-1")

        var view: View? = null
        var cached: Map<*, *>? = null
        var afterRefresh: Map<*, *>? = null
        // The block runs on the main looper, so it only moves forward while the loop below idles
        // that looper.
        CoroutineScope(Dispatchers.Main).launch {
            view = loader.loadBannerAdvertisement(activity, displayId, params, isDisplay = true, isUsedForFirstRow = false)
            cached = displayFlow.observeDisplay(displayId).first()
            refresher.refreshAdvertisement(displayId)
            afterRefresh = displayFlow.observeDisplay(displayId).first()
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Only afterRefresh is polled because it is assigned last. The 20 ms sleep gives work on
        // other threads time to post back to the main looper. On timeout, the assertions below
        // fail on the null values.
        while (afterRefresh == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals("dummy", view!!.tag)
        // single() requires exactly one cached entry for the display, and the view is compared by
        // identity, not by equality.
        val entry = cached!!.values.single() as Pair<*, *>
        assertTrue(entry.first === view)
        assertNull(entry.second)
        assertTrue(afterRefresh!!.isEmpty())
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
