/*
 * Holds two tab operations for the home screen. scrollToTab animates the pager to a tab, and first
 * logs a click transition when the router resolves the tab. insertTab adds a tab at a position,
 * saves the list off the main thread, refreshes tab sync on success, and reports failures through
 * the view model's events.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import app.analytics2.AnalyticsService
import app.links.TabRouter
import app.ranking.UserTab
import app.screen.HomeTab
import app.tabsetting.TabSettingViewModel
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import z.p0_2

suspend fun scrollToTab(
    source: PagerState,
    index: Int,
    tabState: TabPageState,
    host: AnalyticsService,
    feed: State<ScreenName>,
) {
    // Nothing happens while the pager is moving or already on that page, so no duplicate event or
    // animation starts.
    if (source.isScrollInProgress || source.currentPage == index) return
    val tabId = TabRouter.tabForKeyword(
        tabState.tabList[index].item.id,
        tabState.tabList[index].name,
        null,
    )
    tabId?.let {
        host.send(
            EventTransition(
                feed.value,
                it,
                tab = HomeTab(tabState.tabList[index].name),
                userAction = UserAction.Click,
            )
        )
    }
    source.animateScrollToPage(index, animationSpec = p0_2())
}

suspend fun insertTab(
    viewModel: TabSettingViewModel,
    index: Int,
    tab: UserTab,
) {
    val tabs = viewModel.repository.tabs.value.toMutableList()
    // An index outside 0..size throws, e.g. 5 into a 4-item list, while 4 appends. It is reported
    // like a save failure and returns before saving.
    try {
        tabs.add(index, tab)
    } catch (e: IndexOutOfBoundsException) {
        viewModel.events.send(SettingTabTop, null)
        return
    }
    // When the entry list already holds the same item, it is cleared on the IO dispatcher before
    // the save.
    if (viewModel.tabEntries.first().any { it.item == tab.item }) {
        withContext(Dispatchers.IO) { viewModel.clearTabEntries() }
    }
    val result = withContext(Dispatchers.IO) { viewModel.saveTabs(tabs) }
    if (result.isSuccess) {
        viewModel.tabSync.refresh()
        viewModel.tabSync.notifyChanged()
    }
    if (result.exceptionOrNull() != null) {
        viewModel.events.send(SettingTabTop, null)
    } else if (viewModel.currentTabs.value.none { it.item == tab.item }) {
        // Show the inserted tab right away if the current list does not have it yet.
        val updated = viewModel.currentTabs.value.toMutableList()
        updated.add(index, tab)
        viewModel.editedTabs.value = updated
    }
}
