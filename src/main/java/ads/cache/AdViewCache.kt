/*
 * Keeps ad views and their renderers in the adEntries state flow held by the AdBannerCleaner,
 * keyed by AdvertisementCacheKey. cacheView stores or replaces an entry and then clears the
 * renderer it displaced. popCachedView first evicts one stale entry for the same slot, then looks
 * up the exact key.
 */
package ads.cache

import ad2.AdBannerCleaner
import android.view.View
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import display.keys.AdvertisementCacheKey
import ads.nativelayout.AdRenderer
import kotlinx.coroutines.flow.update
import logging.LogHolder

class AdViewCache (val advertisementCacheDataSource: AdBannerCleaner) {

    /**
     * Returns the view under the exact key without removing it from the map, or null when no entry
     * matches.
     */
    fun popCachedView(key: AdvertisementCacheKey): View? {
        val cachedViewAndRenderer = advertisementCacheDataSource.adEntries
        // An entry for the same slot but another context hash is stale and gets dropped
        val entryToRemove = cachedViewAndRenderer.value.entries.firstOrNull {
            it.key.displayId == key.displayId
                    && it.key.cacheId == key.cacheId
                    && it.key.prId == key.prId
                    && it.key.layoutType == key.layoutType
                    && it.key.contextHash != key.contextHash
        }

        entryToRemove?.let { entry ->
            entry.value.second?.clear()
            cachedViewAndRenderer.update {
                it.toMutableMap().apply {
                    remove(entry.key)
                }
            }
        }

        return cachedViewAndRenderer.value[key]?.first
    }

    suspend fun cacheView(key: AdvertisementCacheKey, adRenderer: AdRenderer?, viewToCache: View) {
        val cachedViewAndRenderer = advertisementCacheDataSource.adEntries
        val removed = cachedViewAndRenderer.value[key]
        cachedViewAndRenderer.update {
            it.toMutableMap().apply {
                this[key] = Pair(viewToCache, adRenderer)
            }
        }
        // Cleanup runs after the map update, on the entry read before it; an ALXBannerAdView is
        // cleared through its own adRenderer rather than through the stored renderer.
        removed?.let {
            val removedView = it.first
            when (removedView) {
                is ALXBannerAdView -> removedView.adRenderer?.clear()
                else -> it.second?.clear()
            }
        }
        LogHolder.logger.log("cacheView: ${cachedViewAndRenderer.value}")
    }
}
