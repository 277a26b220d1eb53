/*
 * Delegates keyword deletion to the repository and returns its Result; @JvmName fixes the JVM
 * method name.
 */
package app.repository

import app.dravato.SearchHistoryRepository

class LookupUseCase constructor(private val repository: SearchHistoryRepository) {
    @JvmName("deleteKeyword")
    suspend fun deleteKeyword(keyword: String): Result<Unit> {
        return repository.deleteKeyword(keyword)
    }

}
