/*
 * Suspends while the region repository fetches the cities for one region code.
 */
package app.async

import app.region.RegionRepository
import javax.inject.Inject

class GetRegionUseCase @Inject constructor(
    private val regionRepository: RegionRepository,
) {
    suspend fun execute(regionCode: String) = regionRepository.getCities(regionCode)
}
