/*
 * For each Pair whose first element is a page index, takes up to windowSize loaded pages from that
 * index minus baseIndex. It maps them with PageItemMapper, keeps those passing AdMatchPredicate
 * over parseState, and sends the list upstream.
 */
package app.home

import app.badge.flow.j_2
import app.state.y2_2
import news.ui.AdMatchPredicate
import dispatch.d_2
import s8.LoadingIndicator
import kotlin.math.max
import kotlin.math.min

/**
 * 表示ページ変更時の処理を行う
 * @param pagesHolder 表示されているページのリストを保持する
 * @param windowSize 変更後のページから取得するページ数
 */
class VisiblePageCollector(
    private val upstream: j_2<Any?>,
    private val baseIndex: Int,
    private val pagesHolder: LoadingIndicator,
    private val windowSize: Int,
    private val parseState: y2_2<*>,
    tag: String
) : j_2<Any?> {

    override suspend fun j(value: Any?) {
        // Offset example: baseIndex 2 and first 1 give -1. With window 5 and 10 pages, that yields
        // subList(0, 4). An offset above the page count makes subList throw.
        val pagerState = ((value as Pair<*, *>).first as Number).toInt() - baseIndex
        val loadedPage = pagesHolder.currentState().pages
        // Start is clamped to 0 and end to size. For example, 10 pages, index 3 and window 5
        // give subList(3, 8).
        val subList = loadedPage.subList(
            max(pagerState, 0),
            min(pagerState + windowSize, loadedPage.size)
        )
        val filterSubList = subList
            .asSequence()
            .map(PageItemMapper)
            .filter(AdMatchPredicate(parseState, 5))
            .toList()
        loadedPage.size
        subList.size
        filterSubList.size
        d_2.g()
        upstream.j(filterSubList)
    }
}
