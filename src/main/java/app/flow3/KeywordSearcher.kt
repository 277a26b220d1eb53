/*
 * Gives paged keyword results for a typed word restricted to regions, passing
 * SearchType.REGIONS_ONLY to the repository's pagedKeywords and returning its Flow.
 */
package app.flow3

import androidx.paging.PagingData
import content.model.KeywordResult
import content.model.SearchType
import kotlinx.coroutines.flow.Flow
import repository.FreewordSearchRepository as FenmetiaSearchRepository

class KeywordSearcher(
    private val keywordRepository: FenmetiaSearchRepository
) {

    /**
     * The paged keyword results for [keyword], regions only.
     */
    operator fun invoke(keyword: String): Flow<PagingData<KeywordResult>> =
        keywordRepository.pagedKeywords(keyword, SearchType.REGIONS_ONLY)
}
