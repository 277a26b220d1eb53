package news.ui

import display.keys.AdvertisementCacheKey
import ads.source.types.Advertisement

class AdMatchPredicate(
    @JvmField val mapState: j1.y2_2<Map<AdvertisementCacheKey, *>>,
    @JvmField val kind: Int,
) : (Advertisement) -> Boolean {

    // True when a cached ad key has the same ids as the given ad
    override fun invoke(ads: Advertisement): Boolean {
        val map = mapState.value
        // An empty cache map matches no ad, so the key scan is skipped and false is returned.
        if (map.isEmpty()) return false
        return map.keys.any { key ->
            key.prId == ads.adId && key.cacheId == ads.cacheId
        }
    }
}
