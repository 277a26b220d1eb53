package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MyListSortUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {
    /** Whether the article is among the stored favourites, again after each change of the table. */
    operator fun invoke(articleId: String): Flow<Boolean> =
        myListRepository.getFavoriteArticles().map { list -> list.any { it.articleId == articleId } }.distinctUntilChanged()
}
