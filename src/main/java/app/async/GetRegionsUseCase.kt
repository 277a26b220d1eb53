/*
 * Suspends while the region repository fetches the full list of regions.
 */
package app.async

import app.region.RegionRepository
import javax.inject.Inject

class GetRegionsUseCase @Inject constructor(
    private val regionRepository: RegionRepository,
) {
    suspend fun execute() = regionRepository.getRegions()
}
