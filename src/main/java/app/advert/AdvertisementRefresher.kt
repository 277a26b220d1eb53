/*
 * Removes cached advertisement entries for a display id through the AdViewCache's data source.
 */
package app.advert

import ads.cache.AdViewCache
import display.AdDisplayId

class AdvertisementRefresher(
    private val repository: AdViewCache
) {
    suspend fun refreshAdvertisement(displayId: AdDisplayId) {
        repository.advertisementCacheDataSource.removeEntriesFor(displayId)
    }
}
