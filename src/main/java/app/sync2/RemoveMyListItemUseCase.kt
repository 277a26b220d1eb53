/*
 * Inserts a favourite article into local my-list storage and turns a failed repository Result or a
 * thrown exception into a failed Result.
 */
package app.sync2

import app.article.storage.FavoriteArticle
import app.mylist.MyListLocalRepository
import javax.inject.Inject

class RemoveMyListItemUseCase @Inject constructor(
    private val myListRepository: MyListLocalRepository
) {
    suspend fun addFavoriteArticle(item: FavoriteArticle): Result<Unit> {
        return runCatching {
            myListRepository.insertFavoriteArticle(item).getOrThrow()
        }
    }
}
