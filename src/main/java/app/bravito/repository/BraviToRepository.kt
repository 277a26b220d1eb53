/*
 * Declares an image load state as a StateFlow, a suspending fetch that returns nothing, and
 * impression and click reports for each MetaData.
 */
package app.bravito.repository

import app.imageload.ImageLoadState
import app.imageload.MetaData
import kotlinx.coroutines.flow.StateFlow

interface BraviToRepository {
    val result: StateFlow<ImageLoadState>

    suspend fun fetchBraviTo()

    suspend fun sendImpression(metaData: MetaData): Result<Unit>

    suspend fun sendClick(metaData: MetaData): Result<Unit>
}
