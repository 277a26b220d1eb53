/*
 * Draws one page of the home pager by choosing content for the tab at that index. Sports content
 * is used when the tab id is genre_sports and subtab data exists, follow content for the follow
 * tab, and a timeline for every other tab. Each branch reads the current subtitle and icon values
 * and the active flag, and passes the same retry callback, flags and settings through. The follow
 * and timeline branches also get a callback that stores what they report in badgeState or
 * onPageChanged, so the caller observes those values as state.
 */
package app.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import app.follow.FollowTabContent
import app.sports.SportsTabContent
import app.tabs.TabTimelineContent
import app.dashboard.TabTimelineViewModel
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData

class SportsPagerContent(
    private val tabs: TabPageState,
    private val subtab: SportsSubTabListData?,
    private val onRetry: (Any?) -> Unit,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val function: () -> Unit,
    private val subtitleState: MutableState<String>,
    private val iconState: MutableState<String>,
    private val badgeState: MutableState<Any?>,
    private val onPageChanged: MutableState<Any?>,
) {
    @Composable
    fun apply(pager: PagerScope, page: Int) {
        val userTab = tabs.tabList[page]
        val tabKey = userTab.item.id
        val isSports = tabKey == "genre_sports"
        val tab = tabs.settings
        // A genre_sports tab without subtab data is not shown as sports; it falls through to the
        // follow check and then to the timeline.
        if (isSports && subtab != null) {
            // Reading these states during composition makes the page recompose whenever the
            // subtitle or icon changes.
            val value = subtitleState.value
            val value1 = iconState.value
            val g1 = tabs.isActive
            SportsTabContent(
                userTab,
                onRetry,
                isEnabled,
                isSelected,
                function,
                value,
                value1,
                g1,
                tab,
                null,
            )
        } else {
            val isFollow = tabKey == "follow"
            if (isFollow) {
                val value = subtitleState.value
                val value1 = iconState.value
                val g1 = tabs.isActive
                // Each value the follow content reports replaces the previous one in badgeState.
                val function1: (Any?) -> Unit = { badgeState.value = it }
                FollowTabContent(
                    userTab,
                    onRetry,
                    isEnabled,
                    isSelected,
                    function,
                    value,
                    value1,
                    g1,
                    tab,
                    function1,
                    null,
                    null,
                )
            } else {
                // The factory lambda runs only when no view model is stored under this id yet, so
                // later compositions of the same tab reuse the existing one and keep its state.
                val d1 = userTab.item.id
                // One view model per tab, keyed by the tab id.
                val viewModel = hiltViewModel<TabTimelineViewModel, TabTimelineViewModel.Factory>(
                    key = d1,
                ) { factory -> factory.create(userTab) }
                val value = subtitleState.value
                val value1 = iconState.value
                val g1 = tabs.isActive
                // The timeline callback only stores its argument; anything that reacts to page
                // changes has to observe onPageChanged.
                val function2: (Any?) -> Unit = { onPageChanged.value = it }
                TabTimelineContent(
                    viewModel,
                    userTab,
                    onRetry,
                    isEnabled,
                    isSelected,
                    function,
                    value,
                    value1,
                    g1,
                    tab,
                    function2,
                    null,
                )
            }
        }
    }
}
