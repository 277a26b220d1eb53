/*
 * Deletes one browsing-history entry by id and passes the repository's Result through unchanged.
 */
package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject

class GetMyListItemUseCase @Inject constructor(
    private val myListRepository: MyListLocalRepository
) {
    suspend fun deleteBrowsingHistory(itemId: String): Result<Unit> {
        return myListRepository.deleteBrowsingHistory(itemId)
    }
}
