/*
 * Builds an EventSender for the paging tab UI from a list of user tabs, a set of flags and
 * view-model callbacks. It derives the titles, the positions of unvisited tabs and the selected
 * page from the tab list. The view model's handlers and its navigation event flow are passed
 * through as references, and the other flags are forwarded unchanged.
 */
package app.home

import app.keyword.model.KeywordRecommendDialogData
import app.ranking.UserTab
import dispatch.TaggedHolder
import kotlinx.collections.immutable.toImmutableList

class PagingStateBuilder(
    private val pages: List<UserTab>,
    private val viewModel: MainTabViewModel,
    private val scrollTargetIndex: Int?,
    private val tabId: String?,
    private val keepScroll: Boolean,
    private val showLoading: Boolean,
    private val hasMore: Boolean,
    private val isPaging: Boolean,
    private val allowBack: Boolean,
    private val config: KeywordRecommendDialogData
) {

    fun build(): EventSender {
        val tabTitles = pages.map { it.name }.toImmutableList()
        // Keeps each tab's original position, so tabs [visited, unvisited, unvisited] give indexes
        // [1, 2].
        val unvisitedTabIndexes = pages
            .withIndex()
            .filterNot { it.value.visited }
            .map { it.index }
            .toImmutableList()
        val tabList = pages.toImmutableList()
        // A null or unmatched tabId gives -1, so the next line falls back to the first page; a
        // tabId matching the third tab gives currentPage 2.
        val targetIndex = pages.indexOfFirst { it.id.value == tabId }
        val currentPage = if (targetIndex >= 0) targetIndex else 0

        return EventSender(
            pagesState = tabList,
            pageTitles = tabTitles,
            unvisitedPageIndexes = unvisitedTabIndexes,
            currentPage = currentPage,
            currentPageId = tabId,
            onPageSelected = viewModel::onSettledPage,
            enableConstrained = scrollTargetIndex != null,
            onResetSameTab = viewModel::resetIsPagingSameTabId,
            onDispose = viewModel::onDispose,
            keepScroll = keepScroll,
            showLoading = showLoading,
            hasMore = hasMore,
            isPaging = isPaging,
            event = viewModel.navigationEventsFlow,
            allowBack = allowBack,
            config = config
        ).also { TaggedHolder.logError() }
    }
}
