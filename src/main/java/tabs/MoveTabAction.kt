/*
 * Handles a drag-reorder move of a tab as a suspend lambda that takes a scope and the from and to
 * list positions. Each invoke builds a fresh instance carrying the two positions and runs its body
 * at once. The body reorders a copy of the tabs, publishes it to the shared tab state, launches
 * work in the view model's scope, plays haptic feedback and logs a sort event.
 */
package tabs

import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import continuations.Continuation
import coroutines.CoroutineBuilders
import coroutines.CoroutineScopeHolder
import analytics.event.EventTransitionNone
import haptics.Feedback
import lazylist.ItemIndex
import app.lifecycle.ViewModelScopeUtils
import app.screen.TabSortSort
import app.state.MutableValue
import suspension.SuspendLambda
import app.analytics2.AnalyticsService
import app.ranking.UserTab

class MoveTabAction(
    @JvmField val `$tabsState`: MutableValue<List<UserTab>>,
    @JvmField val `$viewModel`: TabsViewModel,
    @JvmField val `$feedback`: Feedback,
    @JvmField val `$analyticsService`: AnalyticsService,
    @JvmField val `$tabs`: MutableValue<List<UserTab>>,
    completion: Continuation<Any?>?,
) : SuspendLambda(4, completion),
    Function4<CoroutineScopeHolder, ItemIndex, ItemIndex, Continuation<Any?>, Any?> {

    lateinit var fromIndex: ItemIndex
    lateinit var toIndex: ItemIndex

    override fun invoke(
        scopeHolder: CoroutineScopeHolder,
        from: ItemIndex,
        to: ItemIndex,
        continuation: Continuation<Any?>,
    ): Any? {
        val action = MoveTabAction(
            `$tabsState`, `$viewModel`, `$feedback`, `$analyticsService`,
            `$tabs`, continuation,
        )
        action.fromIndex = from
        action.toIndex = to
        return action.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val tabs = `$tabs`.getValue().toMutableList()

        // List positions are one higher than tab indices, so moving from 3 to 1 removes tabs[2]
        // and reinserts it at tabs[0].
        val item = tabs.removeAt(fromIndex.index - 1)
        tabs.add(toIndex.index - 1, item)

        // The state is updated before the launch, so the list shows the new order without waiting
        // for the launched work.
        `$tabsState`.setValue(tabs)

        CoroutineBuilders.launch(
            ViewModelScopeUtils.scopeOf(`$viewModel`),
            null,
            null,
            { TabFilterLambda(`$viewModel`, 1).invoke(ArrayList(tabs)) },
            3,
        )

        `$feedback`.show(9)
        `$analyticsService`.send(EventTransitionNone(
            SettingTabTop,
            TabSortSort,
            null,
            UserAction.Click,
            null,
            44,
        ))
        return Unit
    }
}
