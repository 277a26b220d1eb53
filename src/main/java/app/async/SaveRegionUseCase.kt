/*
 * Suspends while the region repository fetches the prefectures for one region code.
 */
package app.async

import app.region.RegionRepository
import javax.inject.Inject

class SaveRegionUseCase @Inject constructor(
    private val regionRepository: RegionRepository,
) {
    suspend fun execute(regionCode: String) = regionRepository.getPrefectures(regionCode)
}
