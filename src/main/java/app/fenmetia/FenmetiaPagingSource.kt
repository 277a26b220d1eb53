package app.fenmetia

import content.model.KeywordResult
import content.model.SearchType
import fenmetia.mapper.FenmetiaKeywordMapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import search.FenmetiaApi

/**
 * Pages are keyed by Int page number, and the first load uses page 1.
 */
class FenmetiaPagingSource(
    private val fenmetiaApiService: FenmetiaApi,
    private val fenmetiaKeywordToKeywordMapper: FenmetiaKeywordMapper,
    private val keywordQuery: String,
    private val searchType: SearchType
) : PagingSource<Int, KeywordResult>() {
    // 基準位置に最も近いページのキーから再読み込み時のキーを求める
    override fun getRefreshKey(state: PagingState<Int, KeywordResult>): Int? {
        return state.anchorPosition?.let {
            val page = state.closestPageToPosition(it)
            // The first branch gives e - 1, for example 3 becomes 2. The second gives i + 1, and
            // e - 1 only when i is null.
            if (page?.prevKey == null && page?.nextKey != null) {
                page?.nextKey?.minus(1)
            } else {
                page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, KeywordResult> = try {
        // A null key means the initial load, so it starts from page 1.
        val keywordPage = params.key ?: 1
        val response = fenmetiaApiService.search(
            keyword = keywordQuery,
            page = keywordPage,
            searchType = searchType.ordinal
        )
        val resultList = response!!.rows
            .map { it.data.first() }
            .toMutableList()
        // With REGIONS_ONLY, entries whose id kind is "fenmetia" are dropped, so a page can hold
        // fewer items than returned, even none.
        if (searchType == SearchType.REGIONS_ONLY) {
            resultList.removeAll { it.id.split("_")[0] == "fenmetia" }
        }
        val contents = resultList.map { fenmetiaKeywordToKeywordMapper.map(it) }
        val pageResponse = response.page
        // The prev and next keys are passed through unchanged from the response.
        LoadResult.Page(listOf(KeywordResult(contents)), pageResponse.prev, pageResponse.next)
    } catch (e: Exception) {
        LoadResult.Error<Int, KeywordResult>(e)
    }
}
