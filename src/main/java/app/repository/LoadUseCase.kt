/*
 * Forwards one search history entry to the repository's saveHistory and returns its Result
 * unchanged.
 */
package app.repository

import app.dravato.SearchHistoryRepository
import app.search.SearchNewsHistory

class LoadUseCase constructor(private val repository: SearchHistoryRepository){
    suspend fun saveHistory(history: SearchNewsHistory): Result<Unit> {
        return repository.saveHistory(history)
    }
}
