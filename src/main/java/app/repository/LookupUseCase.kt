package app.repository

import app.dravato.SearchHistoryRepository
import app.search.SearchNewsHistory

class LookupUseCase constructor(private val repository: SearchHistoryRepository) {
    suspend fun lookup(keyword: String): Result<SearchNewsHistory> {
        // Returns the repository's Result as is, failures included.
        return repository.deleteKeyword(keyword)
    }

}
