/*
 * Each invoke wires a chain: PageCountProvider over repository and loadingIndicator, passed to
 * j_2.G, wrapped by MappingCollector and then SubTabMappingCollector, and handed with
 * newTabsUpdate to EventHandler through m1_2.
 */
package app.home

import app.badge.flow.m1_2
import animation.sheet.EventHandler
import render.adapters.v_2
import app.state.j_2
import app.state.y2_2
import news.ui.PageCountProvider
import s8.LoadingIndicator

/**
 * 表示ページの変化を監視し、結果を [newTabsUpdate] に渡す
 */
class TabLoadCoroutine(
    private val repository: v_2,
    private val loadingIndicator: LoadingIndicator,
    private val startIndex: Int,
    private val endIndex: Int,
    private val params: y2_2<*>,
    private val keyword: String,
    private val newTabsUpdate: (value: Any) -> Unit,
) {

    suspend operator fun invoke() {
        val parseEventsFlow =
            j_2.G(PageCountProvider(repository, loadingIndicator, 5))
        // The same startIndex and endIndex bound both the inner and outer collectors.
        val upstream = MappingCollector(parseEventsFlow, startIndex, endIndex)
        m1_2.m(
            SubTabMappingCollector(
                upstream, startIndex, loadingIndicator, endIndex, params, keyword
            )
        ).b(EventHandler(newTabsUpdate, 19))
    }
}
