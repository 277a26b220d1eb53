/*
 * Forwards an ad's click to the repository and returns the repository's Result unchanged.
 */
package app.bravito

import app.bravito.repository.BraviToRepository
import app.imageload.MetaData
import javax.inject.Inject

class BraviToLoader @Inject constructor(
    private val braviToRepository: BraviToRepository
) {

    suspend fun sendClick(ad: MetaData): Result<Unit> {
        return braviToRepository.sendClick(ad)
    }

}
