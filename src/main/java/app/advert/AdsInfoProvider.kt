/*
 * Picks a remote config key for each ad slot type, reads it as AdsInfo, and uses a built-in
 * default when the lookup fails or returns something other than AdsInfo. runCatching wraps the
 * outcome in a Result, so callers must unwrap it.
 */
package app.advert

import com.ixvano.android.dmenunews.domain.remoteconfig.model.AdsInfo
import ru.RemoteConfigRepository
import display.keys.AdsType
import kotlin.reflect.typeOf

class AdsInfoProvider(
    val remoteConfigRepository: RemoteConfigRepository,
) {
    private companion object {
        val defaultTileAd = AdsInfo("row_normal_ad_tile_01_002")
        val defaultTopicsAd = AdsInfo("row_topics_ad_list_01_001")
    }

    /**
     * The first when has no else branch, so it must cover every AdsType; a new type will not
     * compile until it gets a key here.
     */
    operator fun invoke(remoteConfigAdsType: AdsType) = runCatching {
        when (remoteConfigAdsType) {
            AdsType.DETAIL_TILE -> remoteConfigRepository.getConfigValue("campaign_advertisement_tile", typeOf<AdsInfo>()).getOrNull() as? AdsInfo
            AdsType.DETAIL_TOPIC -> remoteConfigRepository.getConfigValue("android_campaign_advertisement", typeOf<AdsInfo>()).getOrNull() as? AdsInfo
            AdsType.DETAIL_LIST -> remoteConfigRepository.getConfigValue("source_article_semimodal_advertisement", typeOf<AdsInfo>()).getOrNull() as? AdsInfo
            AdsType.SEARCH_FIELD -> remoteConfigRepository.getConfigValue("search_news_advertisement", typeOf<AdsInfo>()).getOrNull() as? AdsInfo
        } ?: when (remoteConfigAdsType) {
            // The tile slot has its own default; every other slot falls back to the topics ad.
            AdsType.DETAIL_TILE -> defaultTileAd
            else -> defaultTopicsAd
        }
    }
}
