package advertisement

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import ad.AlloxSdk
import ad.AlloxServiceImpl
import app.advert.DisplayFlowProvider
import app.usertab.UserTabAdFactory
import com.ixvano.android.dmenunews.DmenunewsApp
import display.keys.CategoryDisplayId
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A timeline's ad row loads its ad through the graph's loader when shown and shows the slot's cached (unfilled) view. */
@RunWith(RobolectricTestRunner::class)
class AdvertisementRowTest {

    private fun find(v: View, tag: String): View? {
        if (v.tag == tag) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), tag)?.let { return it }
        return null
    }

    @Test
    fun shownRowLoadsItsAdAndShowsTheCachedView() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val graph = app.serviceGraph
        AlloxSdk.initialize(app, graph.adsRepositoryProvider.get() as AlloxServiceImpl)
        val loader = graph.advertisementLoaderProvider.get() as AdvertisementLoader
        val displayFlow = graph.displayFlowProviderProvider.get() as DisplayFlowProvider
        val item = (graph.userTabAdFactoryProvider.get() as UserTabAdFactory).createAd(
            "pr-1", "title", null, "https://example.invalid/", "cp", "row_normal_ad_tile_01_002", "cache-1")!!
        val displayId = CategoryDisplayId("genre_nation")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { AdvertisementRow(item, displayId, loader, displayFlow.observeDisplay(displayId)) }

        var shown: View? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            shown = find(activity.window.decorView, "dummy")
        }
        assertNotNull(shown)
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
