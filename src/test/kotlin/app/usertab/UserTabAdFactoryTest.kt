/*
 * Takes the ad factory from the application's service graph and calls createAd with three row
 * layout strings: a tile, a topics list and an unrecognised one. The checks cover the mapped
 * layout type, how the image URL becomes the timeline image, and the cp name.
 */
package app.usertab

import ads.source.types.AdvertisementTypeInfo
import ads.source.types.MediaAspect
import ads.source.types.None
import androidx.test.core.app.ApplicationProvider
import app.tabs2.PhotoAspectRatio
import app.timelinemodel.NoneAspect
import com.ixvano.android.dmenunews.DmenunewsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's ad-row factory builds a timeline ad only for a known row layout, in that layout's type and photo ratio. */
@RunWith(RobolectricTestRunner::class)
class UserTabAdFactoryTest {

    @Test
    fun buildsTheAdInItsLayoutAndDropsUnknownLayouts() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val factory = graph.userTabAdFactoryProvider.get() as UserTabAdFactory

        // The empty cp name gives None for cpName. The image URL is paired with the 16:9 ratio
        // that the tile layout maps to.
        val tile = factory.createAd("ad1", "title", "https://img.example/a.png", "https://ad.example/", "",
            "row_normal_ad_tile_01_002", "c1")!!
        assertEquals(AdvertisementTypeInfo.TILE_16_9, tile.layoutType)
        assertEquals(MediaAspect("https://img.example/a.png", PhotoAspectRatio.RATIO_16_9), tile.timelineImage)
        assertTrue(tile.cpName is None)

        // A null image URL gives NoneAspect rather than a MediaAspect.
        val list = factory.createAd("ad2", "title", null, "https://ad.example/", "cp", "row_topics_ad_list_01_001", "c2")!!
        assertEquals(AdvertisementTypeInfo.LIST_OVERLAY_1_1, list.layoutType)
        assertEquals(NoneAspect, list.timelineImage)

        // An unrecognised layout string makes createAd return null rather than throw.
        assertNull(factory.createAd("ad3", "title", null, "https://ad.example/", "cp", "row_unknown", "c3"))
    }
}
