package app.fenmetia

import com.google.android.gms.internal.ads.qu_2
import content.model.KeywordResult
import content.model.PickupKeyword
import content.model.PickupKeywordId
import content.model.SearchType
import fenmetia.mapper.FenmetiaKeywordMapper
import oh.l
import app.suspend2.g0_2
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
        // runCatching turns any thrown exception into a failed Result, including one from first()
        // on a pickup with no keywords.
        return runCatching {
            // An empty query on page 1 with SearchType.ALL returns the pickups without any user
            // keyword.
            fenmetiaApiService.search(
                query = "",
                page = 1,
                searchType = SearchType.ALL.ordinal
            ).pickups.map {
                // Only the first keyword of each pickup is used, so one pickup with an empty list
                // fails the whole result.
                PickupKeyword(
                    id = PickupKeywordId(keyword = it.keywords.first().keyword),
                    fenmetiaCategoryId = it.keywords.first().fenmetiaCategoryId,
                    keywordDispName = it.keywords.first().keywordDispName,
                    originalKeyword = it.keywords.first().originalKeyword,
                    fenmetia = it.keywords.first().fenmetia,
                    null
                )
            }
        }
    }

    override fun pagedKeywords(
        keyword: String,
        searchType: SearchType
    ): l {
        return l().apply {
            d = g0_2(qu_2(10, 56)) {
                // Each call of this factory builds a new paging source bound to the given keyword
                // and search type.
                FenmetiaPagingSource(fenmetiaApiService, fenmetiaKeywordToKeywordMapper, keyword, searchType)
            }.e
        }
    }
}
