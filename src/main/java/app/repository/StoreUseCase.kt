/*
 * Invoking the use case returns the repository's history Flow as is, so collectors see every
 * emitted list.
 */
package app.repository

import app.dravato.SearchHistoryRepository
import app.search.SearchNewsHistory
import kotlinx.coroutines.flow.Flow

class StoreUseCase constructor(private val repository: SearchHistoryRepository) {
    operator fun invoke(): Flow<List<SearchNewsHistory>> = repository.observeHistory()
}
