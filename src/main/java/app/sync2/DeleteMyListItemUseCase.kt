/*
 * Deletes the favourite article with the given id from local my-list storage and wraps the outcome
 * in a Result.
 */
package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject

class DeleteMyListItemUseCase @Inject constructor(
    private val myListRepository: MyListLocalRepository
) {
    suspend fun deleteMyListItem(itemId: String): Result<Unit> {
        return runCatching {
            myListRepository.deleteFavoriteArticle(itemId).getOrThrow()
        }
    }
}
