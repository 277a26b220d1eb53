package app.dravato

import app.data.database.SearchNewsHistoryDao
import app.search.SearchNewsHistory
import app.search.query.SearchQuery
import app.ui.util.AppUtils

class SearchHistoryRepository(
    private val searchNewsHistoryDao: SearchNewsHistoryDao
) {

    /**
     * Insert and trim are two separate transaction calls. If trimming throws, the insert is not
     * undone here, and the exception comes back as a failed Result.
     */
    suspend fun saveHistory(searchQuery: SearchQuery): Result<Unit> =
        kotlin.runCatching {
            AppUtils.runTransactionWithResult(searchNewsHistoryDao.database, false, true) {
                searchNewsHistoryDao.insertSearchNewsHistory(
                    SearchNewsHistory(
                        searchTime = System.currentTimeMillis(),
                        stringValue = searchQuery.text,
                        category = searchQuery.category.key
                    )
                )
            }
            AppUtils.runTransactionWithResult(searchNewsHistoryDao.database, false, true) {
                searchNewsHistoryDao.trimSearchNewsHistory()
            }
        }

    /**
     * Errors come back as a failed Result rather than being thrown.
     */
    suspend fun deleteKeyword(word: String): Result<Unit> = kotlin.runCatching {
        AppUtils.runTransactionWithResult(searchNewsHistoryDao.database, false, true) {
            searchNewsHistoryDao.deleteSearchNewsHistoryByKey(word)
        }
    }
}
