/*
 * Adds one browsing-history entry to local my-list storage and returns the outcome as a Result.
 */
package app.sync2

import app.article.storage.BrowsingHistory
import app.mylist.MyListLocalRepository
import javax.inject.Inject

class AddMyListItemUseCase @Inject constructor(
    private val myListRepository: MyListLocalRepository
) {
    suspend fun addMyListItem(item: BrowsingHistory): Result<Unit> {
        return runCatching {
            // getOrThrow rethrows a failed repository Result, so runCatching captures it as a
            // failure.
            myListRepository.insertBrowsingHistory(item).getOrThrow()
        }
    }
}
