package app.favorite

import androidx.room.util.performSuspending
import app.data.database.FavoriteArticleDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The number of favorite articles, emitted at collection and again after each change of the table. */
class GetFavoriteArticleCountUseCase @Inject constructor(private val favoriteArticleDao: FavoriteArticleDao) {

    fun all(): Flow<Int> =
        favoriteArticleDao.database.invalidationTracker.createFlow("favorite_articles").map {
            performSuspending(favoriteArticleDao.database, true, false) { connection -> favoriteArticleDao.count(connection) }
        }
}
