/*
 * One three-argument function object acts as either of two composable bodies, picked by kind,
 * which each constructor fixes. Its fields are untyped slots whose meaning depends on kind, and
 * invoke casts them back, so each slot is only valid in the branch matching the constructor that
 * filled it. Kind 0 re-provides a saved set of composition locals and renders SheetContent inside
 * them. Kind 1 remembers six handlers, rebuilding each only when its keys change, and passes them
 * with the current timeline UI state to TimelineItemContent. In both branches p2 is the Composer
 * and p3 the change flags.
 */
package app.ui.compose

import actions.ItemAction
import activity.HostActivity
import app.analytics2.AnalyticsService
import android.content.Context
import android.support.v4.media.session.TimelineItemContent
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import app.dashboard.ActionLauncher
import locals.ProvidedLocals
import sheet.SheetContent
import timeline.ActivityClickAction
import app.dashboard.TabTimelineViewModel
import timeline.TimelineClickAction
import app.dashboard.TimelineUiState
import update.StateUpdater

// Merged composable content lambdas: kind 0 is the bottom sheet body, kind 1 is the list item.
class SheetContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * The first constructor sets 0 and the second sets 1; invoke sends any value other than 0 to
     * the list-item branch.
     */
    val kind: Int
    /**
     * ProvidedLocals for kind 0; the UI state holder for kind 1.
     */
    val source: Any
    /**
     * Item lists for kind 0; the launcher and analytics service for kind 1.
     */
    val primaryValue: Any
    val secondaryValue: Any
    val scope: CoroutineScope
    /**
     * Sheet state for kind 0; a State for kind 1, used as a remember key.
     */
    val stateValue: Any
    /**
     * For kind 0 the four callback slots hold onFirst, onSecond, onThird and content, but for kind
     * 1 they hold the view model, context, activity and selection state.
     */
    val firstCallback: Any
    val secondCallback: Any
    val thirdCallback: Any
    val lastCallback: Any

    /**
     * Builds the kind 0 body from the sheet's locals, lists, scope, state and callbacks; content
     * is passed through to SheetContent.
     */
    constructor(
        locals: ProvidedLocals,
        items: ImmutableList<*>,
        otherItems: ImmutableList<*>,
        scope: CoroutineScope,
        sheetState: SheetState,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        content: (Any?, Any?, Any?) -> Any?,
    ) {
        kind = 0
        source = locals
        primaryValue = items
        secondaryValue = otherItems
        this.scope = scope
        stateValue = sheetState
        firstCallback = onFirst
        secondCallback = onSecond
        thirdCallback = onThird
        lastCallback = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the masked flags equal 16 and the composer is skipping, the group is
                // skipped and the previous output is kept.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // copyOf hands the provider its own array, separate from the one built from
                    // providedValues.
                    val values = (source as ProvidedLocals).providedValues.toTypedArray()
                    // The SheetContent body is stored through rememberComposableLambda under a
                    // fixed key and runs with the provided locals in scope.
                    CompositionLocalProvider(
                        values.copyOf(),
                        rememberComposableLambda(
                            -907071079,
                            true,
                            SheetContent(
                                primaryValue as ImmutableList<*>,
                                secondaryValue as ImmutableList<*>,
                                scope,
                                stateValue as SheetState,
                                firstCallback as () -> Unit,
                                secondCallback as () -> Unit,
                                thirdCallback as () -> Unit,
                                lastCallback as (Any?, Any?, Any?) -> Any?,
                            ),
                            composer,
                        ),
                        composer,
                        56,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val viewModel = firstCallback as TabTimelineViewModel
                val state = stateValue as State<*>
                val analytics = secondaryValue as AnalyticsService
                val launcher = primaryValue as ActionLauncher
                val uiStateHolder = source as MutableState<*>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The UI state is read once, before any handler is built, and this value goes
                    // to TimelineItemContent.
                    val uiState = uiStateHolder.value as TimelineUiState

                    // Each handler sits in its own replace group with its own remembered slot; it
                    // is rebuilt when a key changed, or when the slot still holds Composer.Empty
                    // on first composition.
                    composer.startReplaceGroup(-2056092916)
                    // The or operator does not short-circuit, so every changed and changedInstance
                    // call runs; each one reads and records its own slot, and skipping one would
                    // shift the slots read after it.
                    val invalidFirst = composer.changedInstance(scope) or composer.changed(uiStateHolder) or
                        composer.changedInstance(launcher) or composer.changedInstance(analytics) or
                        composer.changed(state)
                    var onPrimaryClick = composer.rememberedValue()
                    if (invalidFirst || onPrimaryClick === Composer.Empty) {
                        onPrimaryClick = TimelineClickAction(scope, uiStateHolder, launcher, analytics, state, 0)
                        composer.updateRememberedValue(onPrimaryClick)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2056046388)
                    val invalidSecond = composer.changedInstance(scope) or composer.changed(uiStateHolder) or
                        composer.changedInstance(launcher) or composer.changedInstance(analytics) or
                        composer.changed(state)
                    var onSecondaryClick = composer.rememberedValue()
                    if (invalidSecond || onSecondaryClick === Composer.Empty) {
                        // Same inputs and keys as onPrimaryClick; only the last argument, 1
                        // instead of 0, differs.
                        onSecondaryClick = TimelineClickAction(scope, uiStateHolder, launcher, analytics, state, 1)
                        composer.updateRememberedValue(onSecondaryClick)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2055999824)
                    // Keyed on the view model instead of the UI state holder.
                    val invalidThird = composer.changedInstance(scope) or composer.changed(viewModel) or
                        composer.changedInstance(launcher) or composer.changedInstance(analytics) or
                        composer.changed(state)
                    var onViewModelAction = composer.rememberedValue()
                    if (invalidThird || onViewModelAction === Composer.Empty) {
                        onViewModelAction = ItemAction(scope, viewModel, launcher, analytics, state)
                        composer.updateRememberedValue(onViewModelAction)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2055952831)
                    val context = secondCallback as Context
                    val activity = thirdCallback as HostActivity
                    // The activity keys are evaluated first, in this fixed order, and then
                    // combined with the remaining keys; reordering would change which slot each
                    // call reads.
                    val invalidActivityKeys = composer.changed(uiStateHolder) or composer.changedInstance(context) or
                        composer.changedInstance(activity) or composer.changedInstance(analytics)
                    val invalidFourth = composer.changedInstance(scope) or invalidActivityKeys or
                        composer.changed(viewModel) or composer.changedInstance(launcher) or composer.changed(state)
                    var onActivityAction = composer.rememberedValue()
                    if (invalidFourth || onActivityAction === Composer.Empty) {
                        onActivityAction = ActivityClickAction(
                            uiStateHolder, context, activity, analytics, scope, viewModel, launcher, state,
                        )
                        composer.updateRememberedValue(onActivityAction)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2055895987)
                    val uiStateChanged = composer.changed(uiStateHolder)
                    val invalidFifth = composer.changed(viewModel) or uiStateChanged or
                        composer.changedInstance(analytics) or composer.changed(state) or
                        composer.changedInstance(launcher)
                    var onStateAction = composer.rememberedValue()
                    if (invalidFifth || onStateAction === Composer.Empty) {
                        // A second ItemAction, built from the UI state holder where the third
                        // handler uses the scope, with analytics and launcher in swapped
                        // positions.
                        onStateAction = ItemAction(uiStateHolder, viewModel, analytics, launcher, state)
                        composer.updateRememberedValue(onStateAction)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2055857497)
                    val selection = lastCallback as MutableState<*>
                    var onValueChange = composer.rememberedValue()
                    // No keys: the updater is built on first composition and reused afterwards,
                    // even if a different selection state is passed later.
                    if (onValueChange === Composer.Empty) {
                        onValueChange = StateUpdater(selection, 20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()

                    // Called on every pass that is not skipped, with handlers that stay the same
                    // instances until one of their keys changes.
                    TimelineItemContent(
                        uiState,
                        onPrimaryClick as () -> Unit,
                        onSecondaryClick as () -> Unit,
                        onViewModelAction as () -> Unit,
                        onActivityAction as () -> Unit,
                        onStateAction as () -> Unit,
                        onValueChange as (Any?) -> Unit,
                        null,
                        composer,
                        1572864,
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Builds the kind 1 body; the slot assignments below must match the casts in invoke's else
     * branch.
     */
    constructor(
        uiStateHolder: MutableState<*>,
        scope: CoroutineScope,
        launcher: ActionLauncher,
        analytics: AnalyticsService,
        state: State<*>,
        viewModel: TabTimelineViewModel,
        context: Context,
        activity: HostActivity,
        selection: MutableState<*>,
    ) {
        kind = 1
        source = uiStateHolder
        this.scope = scope
        primaryValue = launcher
        secondaryValue = analytics
        stateValue = state
        firstCallback = viewModel
        secondCallback = context
        thirdCallback = activity
        lastCallback = selection
    }
}
