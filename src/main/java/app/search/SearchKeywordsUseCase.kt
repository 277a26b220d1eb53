package app.search

import androidx.paging.PagingData
import content.model.Keyword2
import content.model.KeywordResult
import content.model.SearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FreewordSearchRepository

/**
 * キーワード検索のユースケース
 */
class SearchKeywordsUseCase(
    val repository: FreewordSearchRepository
) {

    /**
     * The pickup keywords shown before any word is typed; a failed fetch ends the flow with its error.
     */
    operator fun invoke(): Flow<List<Keyword2>> = flow {
        emit(repository.fetchKeywordItems().getOrThrow())
    }

    /**
     * The paged results for [keyword] over all types.
     */
    operator fun invoke(keyword: String): Flow<PagingData<KeywordResult>> =
        repository.pagedKeywords(keyword, SearchType.ALL)
}
