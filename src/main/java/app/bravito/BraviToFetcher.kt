/*
 * Forwards an ad's impression to the repository and hands back the repository's Result unchanged.
 */
package app.bravito

import app.bravito.repository.BraviToRepository
import app.imageload.MetaData
import javax.inject.Inject

class BraviToFetcher @Inject constructor(
    private val braviToRepository: BraviToRepository
) {

    suspend fun sendImpression(ad: MetaData): Result<Unit> {
        return braviToRepository.sendImpression(ad)
    }

}
