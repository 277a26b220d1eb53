/*
 * Receives pairs whose first element is an index and turns each index into a window of at most
 * articleState.pageSize items from the current paging snapshot. offsetState shifts that index. The
 * window is passed through o60.r_2.l with AdItemSelector and through o60.r_2.i with an
 * AdMatchPredicate over adCacheState, and the o60.r_2.r result goes to upstream.j.
 */
package news.ui

import display.keys.AdvertisementCacheKey
import articledetail.ArticleState

class PagedItemsCollector(
    @JvmField val upstream: a70.j_2<Any?>,
    @JvmField val pagingItems: s8.b_2,
    @JvmField val articleState: ArticleState,
    @JvmField val offsetState: j1.y2_2<*>,
    @JvmField val adCacheState: j1.y2_2<Map<AdvertisementCacheKey, *>>,
) : a70.j_2<Any?> {

    // Emits the cached ads found in the visible range of the loaded items
    override suspend fun j(value: Any?) {
        val intValue = ((value as Pair<*, *>).first as Number).toInt()
        val start = intValue - (offsetState.value as Number).toInt()
        val snapshot = pagingItems.d().v
        // For example, index 25, offset 5, pageSize 30 and a snapshot of 40 items give start 20
        // and items 20 until 40. A negative start is clamped to 0.
        val list = snapshot.subList(Math.max(start, 0), Math.min(start + articleState.pageSize, snapshot.size))
        val ads = o60.r_2.r(
            o60.r_2.i(o60.r_2.l(list.asSequence(), AdItemSelector.INSTANCE), AdMatchPredicate(adCacheState, 0))
        )
        // debug log call
        (offsetState.value as Number).toInt()
        pagingItems.c()
        list.size
        ads.size
        p6.d_2.g(arrayOfNulls<Any>(0))
        upstream.j(ads)
    }
}
