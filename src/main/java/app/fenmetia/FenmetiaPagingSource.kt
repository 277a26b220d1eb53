package app.fenmetia

import content.model.KeywordResult
import content.model.SearchType
import fenmetia.mapper.FenmetiaKeywordMapper
import app.suspend2.j1_2
import app.suspend2.k1_2
import app.suspend2.l1_2
import app.suspend2.o1_2
import app.suspend2.p1_2
import search.FenmetiaApi

/**
 * Pages are keyed by Int page number, and the first load uses page 1.
 */
class FenmetiaPagingSource(
    private val fenmetiaApiService: FenmetiaApi,
    private val fenmetiaKeywordToKeywordMapper: FenmetiaKeywordMapper,
    private val keywordQuery: String,
    private val searchType: SearchType
) : o1_2<Int, KeywordResult>() {
    // 基準位置に最も近いページのキーから再読み込み時のキーを求める
    override fun a(state: p1_2<Int, KeywordResult>): Int? {
        return state.b?.let {
            val page = state.a(it)
            // Both branches give e + 1 whenever e is set, for example 3 becomes 4. i - 1 is used
            // only when e is null.
            if (page?.i == null && page?.e != null) {
                page?.e?.plus(1)
            } else {
                page?.e?.plus(1) ?: page?.i?.minus(1)
            }
        }
    }

    override suspend fun b(params: j1_2<Int>) = try {
        // A null key means the initial load, so it starts from page 1.
        val keywordPage = params.a() ?: 1
        val response = fenmetiaApiService.search(
            query = keywordQuery,
            page = keywordPage,
            searchType = searchType.ordinal
        )
        val resultList = response.matchedKeywords
            .map { it.keywords.first() }
            .toMutableList()
        // With REGIONS_ONLY, entries whose contCd is "fenmetia" are dropped, so a page can hold
        // fewer items than returned, even none.
        if (searchType == SearchType.REGIONS_ONLY) {
            resultList.removeAll { it.contCd == "fenmetia" }
        }
        val contents = resultList.map { fenmetiaKeywordToKeywordMapper.map(it) }
        val pageResponse = response.page
        // The prev and next keys are passed through unchanged from the response.
        l1_2(KeywordResult(contents), pageResponse.prev, pageResponse.next)
    } catch (e: Exception) {
        k1_2<Int, KeywordResult>(e)
    }
}
