/*
 * Acts on a tab's button tap in one of two ways, depending on whether the tab is pinned. For a
 * pinned tab, it passes the given TabId to work launched in the view model's scope and logs a sort
 * delete. For any other tab, it launches work with a position computed from the current tab state
 * and logs an undo. Both events carry the tab's name.
 */
package tabs

import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import coroutines.CoroutineBuilders
import analytics.event.EventTransitionNone
import app.lifecycle.ViewModelScopeUtils
import app.screen.TabSortDelete
import app.screen.TabSortUndo
import app.state.MutableValue
import app.tabs2.TabId
import app.badge.flow.BackgroundTaskContinuation
import app.home.TimelineInsertLambda
import app.analytics2.AnalyticsService
import app.ranking.UserTab

class TabSelectHandler(
    @JvmField val `$isPinned`: Boolean,
    @JvmField val `$viewModel`: TabsViewModel,
    @JvmField val `$analyticsService`: AnalyticsService,
    @JvmField val `$tab`: UserTab,
    @JvmField val `$tabsState`: MutableValue<List<UserTab>>,
) : Function1<TabId, Unit> {

    override fun invoke(tabId: TabId) {
        val top = SettingTabTop

        if (`$isPinned`) {
            CoroutineBuilders.launch(
                ViewModelScopeUtils.scopeOf(`$viewModel`),
                null,
                null,
                BackgroundTaskContinuation(`$viewModel`, tabId, null, 24),
                3,
            )
            `$analyticsService`.send(EventTransitionNone(
                top,
                TabSortDelete,
                `$tab`.name,
                UserAction.Click,
                null,
                36,
            ))
        } else {
            val tabs = `$tabsState`.getValue()
            // The tab must be in the list; otherwise indexOf gives -1 and subList(0, -1) throws.
            val index = tabs.indexOf(`$tab`)
            // このタブより前にある対象タブの数
            val pinnedCount = tabs.subList(0, index).count { `$viewModel`.containsTab(it) }

            // For example, with tabs A, B, C and D, this tab being C and only A held by the view
            // model, pinnedCount is 1, and that count is passed along with the tab.
            CoroutineBuilders.launch(
                ViewModelScopeUtils.scopeOf(`$viewModel`),
                null,
                null,
                TimelineInsertLambda(`$viewModel`, pinnedCount, `$tab`, null),
                3,
            )
            `$analyticsService`.send(EventTransitionNone(
                top,
                TabSortUndo,
                `$tab`.name,
                UserAction.Click,
                null,
                36,
            ))
        }
    }
}
