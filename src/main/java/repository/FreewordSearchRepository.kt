/*
 * Loads the pickup keywords once and pages keyword search results as a Flow.
 */
package repository

import androidx.paging.PagingData
import content.model.KeywordResult
import content.model.PickupKeyword
import content.model.SearchType
import kotlinx.coroutines.flow.Flow

/**
 * フリーワード検索リポジトリ
 */
interface FreewordSearchRepository {

    /**
     * Suspends once and carries any failure inside the Result.
     */
    suspend fun fetchKeywordItems(): Result<List<PickupKeyword>>

    fun pagedKeywords(keyword: String, searchType: SearchType): Flow<PagingData<KeywordResult>>
}
