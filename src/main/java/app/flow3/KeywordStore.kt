package app.flow3

import androidx.paging.PagingData
import content.model.Keyword2
import content.model.KeywordResult
import content.model.SearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FreewordSearchRepository as FenmetiaSearchRepository

/**
 * Keeps the keyword repository passed at construction as a private field.
 */
class KeywordStore(
    private val keywordRepository: FenmetiaSearchRepository
) {

    /**
     * The pickup keywords shown before any word is typed, fetched through [KeywordRetryFetcher] (up to three calls);
     * a failed fetch ends the flow with its error.
     */
    operator fun invoke(): Flow<List<Keyword2>> = flow {
        emit(KeywordRetryFetcher(keywordRepository).fetchKeywords().getOrThrow())
    }

    /**
     * The paged results for [keyword] over all types.
     */
    operator fun invoke(keyword: String): Flow<PagingData<KeywordResult>> =
        keywordRepository.pagedKeywords(keyword, SearchType.ALL)
}

/** The keyword search use case (SearchViewModel's searchKeywordsUseCase) is [KeywordStore]. */
typealias SearchKeywordsUseCase = KeywordStore
