package app.advert

import display.AdDisplayId
import ads.cache.AdViewCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DisplayFlowProvider(
    val repository: AdViewCache,
) {
    /**
     * Each call maps the cached ad entries to those of displayId in a new flow.
     */
    fun observeDisplay(displayId: AdDisplayId): Flow<Map<*, *>> =
        repository.advertisementCacheDataSource.adEntries.map { entries -> entries.filterKeys { it.displayId == displayId } }
}
