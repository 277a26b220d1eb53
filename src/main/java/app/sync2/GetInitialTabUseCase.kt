/*
 * Chooses which my-list tab opens first, based on a single snapshot of the stored favourites.
 */
package app.sync2

import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import app.mylist.MyListLocalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetInitialTabUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {
    suspend fun getInitialTab(): MyListTab {
        // first() suspends until the flow emits once and then stops collecting, so later changes
        // never alter the result.
        val favorites: List<FavoriteArticle> = myListRepository.getFavoriteArticles().first()
        // Any favourite selects FAVORITE, and an empty list falls back to BROWSING_HISTORY.
        return if (favorites.isNotEmpty()) {
            MyListTab.FAVORITE
        } else {
            MyListTab.BROWSING_HISTORY
        }
    }
}
