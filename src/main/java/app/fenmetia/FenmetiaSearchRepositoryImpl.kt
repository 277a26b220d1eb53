/*
 * Serves keyword search from FenmetiaApi. Pickup keywords come from one search with an empty
 * keyword, page 1 and SearchType.ALL, and keyword results are paged by a FenmetiaPagingSource.
 */
package app.fenmetia

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import content.model.KeywordResult
import content.model.PickupKeyword
import content.model.PickupKeywordId
import content.model.SearchType
import fenmetia.mapper.FenmetiaKeywordMapper
import kotlinx.coroutines.flow.Flow
import repository.FreewordSearchRepository
import search.FenmetiaApi

/**
 * キーワード検索関連処理を担うリポジトリ
 */
class FenmetiaSearchRepositoryImpl(
    private val fenmetiaApiService: FenmetiaApi,
    private val fenmetiaKeywordToKeywordMapper: FenmetiaKeywordMapper
) : FreewordSearchRepository {

    /**
     * [FenmetiaApi.search] を呼び出して、取得したピックアップキーワードを返す。
     *
     * @return ピックアップキーワードリストの取得結果
     */
    override suspend fun fetchKeywordItems(): Result<List<PickupKeyword>> {
        // A null response (through !!) or any thrown exception becomes a failed Result.
        return runCatching {
            fenmetiaApiService.search(
                keyword = "",
                page = 1,
                searchType = SearchType.ALL.ordinal
            )!!.pickups.map {
                // Only the first data entry of each pickup is read, so an empty data list fails
                // the whole Result; the last field is always null.
                PickupKeyword(
                    id = PickupKeywordId(it.data.first().id),
                    type = it.data.first().type,
                    action = it.data.first().action,
                    url = it.data.first().url,
                    title = it.data.first().title,
                    null
                )
            }
        }
    }

    override fun pagedKeywords(
        keyword: String,
        searchType: SearchType
    ): Flow<PagingData<KeywordResult>> {
        // Pages hold 10 items, and a fresh paging source is built whenever the Pager asks for one.
        return Pager(PagingConfig(10)) {
            FenmetiaPagingSource(fenmetiaApiService, fenmetiaKeywordToKeywordMapper, keyword, searchType)
        }.flow
    }
}
