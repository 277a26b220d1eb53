/*
 * Builds an AdsInfoProvider on remote config defaults and calls it once per AdsType. The search
 * field slot parses the JSON set under search_news_advertisement, and its layout id maps to the
 * TILE_16_9 layout. The tile and list detail slots have no value set, so they resolve to built-in
 * samples.
 */
package app.advert

import ads.source.types.AdvertisementTypeInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import display.keys.AdsType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import rr.RemoteConfigRepository

class AdsInfoProviderTest {

    private fun provider(values: Map<String, Any>): AdsInfoProvider {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(values)
        return AdsInfoProvider(RemoteConfigRepository(remoteConfig, Json { ignoreUnknownKeys = true }))
    }

    @Test
    fun eachSlotReadsItsOwnKeyAndFallsBackToItsSample() {
        // The snake_case keys in this JSON fill the fields read below; for example, ad_id comes
        // back as adId.
        val searchAd = """{"ad_id":"a1","title":"t","cp_name":"c","image_url":"i","action_url":"u","layout_id":"row_normal_ad_tile_01_002"}"""
        val adsInfo = provider(mapOf("search_news_advertisement" to searchAd))

        // Each call returns a Result, and getOrThrow fails the test on any parse or lookup
        // failure.
        val search = adsInfo(AdsType.SEARCH_FIELD).getOrThrow()
        assertEquals("a1", search.adId)
        assertEquals(AdvertisementTypeInfo.TILE_16_9, search.layout)
        // Unset slots: the tile slot gets the tile sample, the others the topics list sample.
        assertEquals("row_normal_ad_tile_01_002", adsInfo(AdsType.DETAIL_TILE).getOrThrow().layoutId)
        assertEquals(AdvertisementTypeInfo.LIST_OVERLAY_1_1, adsInfo(AdsType.DETAIL_LIST).getOrThrow().layout)
    }
}
