/*
 * Keeps search history through a DAO and Room's connection helpers. saveHistory inserts a row
 * stamped with the current time, then trims the table in a second write. deleteKeyword removes
 * entries by word. observeHistory maps stored rows back to query objects and re-queries whenever
 * the "search_news_history" table changes. Write failures are caught and returned as a failed
 * Result instead of being thrown.
 */
package app.dravato

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.tabs2.CategoryId
import app.data.database.GenericDao
import news.store.SearchNewsHistory
import app.search.SearchNewsHistory as SearchQuery
import kotlinx.coroutines.flow.Flow

class SearchHistoryRepository(
    private val searchNewsHistoryDao: GenericDao
) {

    /**
     * The category is stored as its raw id, and observeHistory wraps it back into CategoryId. The
     * insert and the trim are separate performSuspending calls, so if the trim throws, the
     * inserted row stays but the Result is still a failure.
     */
    suspend fun saveHistory(searchQuery: SearchQuery): Result<Unit> =
        kotlin.runCatching {
            performSuspending(searchNewsHistoryDao.database, false, true) { connection ->
                searchNewsHistoryDao.insertSearchNewsHistory(
                    connection,
                    SearchNewsHistory(
                        updatedAt = System.currentTimeMillis(),
                        word = searchQuery.word,
                        categoryId = searchQuery.categoryId.id
                    )
                )
            }
            performSuspending(searchNewsHistoryDao.database, false, true) { connection ->
                searchNewsHistoryDao.trimSearchNewsHistory(connection)
            }
        }

    /**
     * The word is passed as the delete key, and any exception becomes a failed Result.
     */
    suspend fun deleteKeyword(word: String): Result<Unit> = kotlin.runCatching {
        performSuspending(searchNewsHistoryDao.database, false, true) { connection ->
            searchNewsHistoryDao.deleteSearchNewsHistoryByKey(connection, word)
        }
    }

    /**
     * The saved searches, the latest first; emits again whenever the history table changes.
     */
    fun observeHistory(): Flow<List<SearchQuery>> =
        createFlow(searchNewsHistoryDao.database, false, arrayOf("search_news_history")) { connection ->
            searchNewsHistoryDao.list(connection).map { SearchQuery(CategoryId(it.categoryId), it.word) }
        }
}
