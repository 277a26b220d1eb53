/*
 * Two suspend helpers run on tab events: one scrolls the matching tab's list to the top and then
 * signals the next tab state, the other reloads the timeline when a tab is selected.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ranking.UserTab

object RefreshEffect {
    suspend fun refreshUserTab(
        state: UserTab,
        listState: LazyListState,
        nextTabState: () -> Unit,
        tabId: String,
        value: Boolean
    ) {
        // 自身のタブの場合は先頭へスクロールする
        if (value) {
            if (state.id.key == tabId) {
                listState.scrollToItem(0)

                nextTabState()
            }
        }
    }

    suspend fun refreshWhenSelected(
        viewModel: TabTimelineViewModel,
        loadingIndicator: LazyPagingItems<*>,
        source: MutableState<AdsCallback?>,
        selectedTabId: Boolean,
        tabId: String
    ) {
        // タイムラインの再読み込み
        if(selectedTabId) {
            // 自身のタブの場合にのみ更新
            if (tabId == viewModel.tabInfo.key) {
                refreshTimeline(viewModel, loadingIndicator, source, true)
            }
            // Runs on every selection, even when the key check above skipped refreshTimeline.
            viewModel.launchInitialLoads()
        }
    }
}
