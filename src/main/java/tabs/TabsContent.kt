/*
 * Composes the tab settings screen as a Column holding a title and a body chosen by the UI state:
 * a progress indicator for WebViewViewModel, a drag-to-reorder lazy list for Timestamp2, and an
 * error view with close and retry for Credentials. The list branch remembers a chain of objects,
 * each built from earlier ones: the move action, a scroll controller with its own coroutine scope,
 * and a ReorderState that ties them to the list state and move axis. All of these feed the list
 * content lambda. Every remembered value sits in a keyed replace group, so group starts and ends
 * must stay paired in this order.
 */
package tabs

import actions.ActionCallback
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import composables.ComposeLambdaFactory
import composeutil.ComposeRememberUtils
import app.edition.ads.ListContentLambda
import gestures.ScrollAxis
import handlers.ViewModelCallback
import haptics.Feedback
import app.license.ui.ScreenTitleContent
import hooks.AnalyticsCallback
import layout.Arrangements
import layout.ColumnPolicies
import layout.ComposeHelper
import layout.Paddings
import render.adapters.ContentPadding
import lists.QueryParams
import locals.LocalDensity
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierMaterializer
import node.NodeSetters
import progress.CpName
import reorder.ListScrollController
import reorder.ListStateAdapter
import reorder.ListStateLambda
import reorder.MoveRule
import reorder.ReorderDefaults
import reorder.ReorderState
import reorder.ThresholdPadding
import scrolling.ScrollAmountLambda
import state.ComposeRuntime
import app.state.Composer
import app.state.MutableValue
import state.RememberedScope
import state.SlotMarkers
import app.state.StateReader
import app.analytics2.AnalyticsService
import units.Density
import units.LayoutDirection
import app.ranking.UserTab
import kotlin.coroutines.EmptyCoroutineContext

class TabsContent(
    @JvmField val `$state`: TabsUiState,
    @JvmField val `$lazyListState`: ContentPadding,
    @JvmField val `$tabs`: MutableValue<List<UserTab>>,
    @JvmField val `$viewModel`: TabsViewModel,
    @JvmField val `$analyticsService`: AnalyticsService,
    @JvmField val `$onStartDrag`: Function0<Unit>,
    @JvmField val `$onEndDrag`: Function0<Unit>,
    @JvmField val `$onCancelDrag`: Function0<Unit>,
    @JvmField val `$onDrag`: Function0<Unit>,
    offsetX: MutableValue<*>,
    offsetY: MutableValue<*>,
    @JvmField val `$tabsState`: MutableValue<List<UserTab>>,
) : Function2<Composer, Int, Unit> {

    /**
     * The offsets are kept as read-only StateReader views of the mutable values passed in.
     */
    @JvmField val `$offsetX`: StateReader<*> = offsetX
    @JvmField val `$offsetY`: StateReader<*> = offsetY

    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the low two bits of changed equal 2 and the composer can skip. For
        // example, changed 2 while skipping jumps to the group end, while changed 0, 1 or 3 always
        // recomposes.
        if ((changed and 3) != 2 || !composer.isSkipping()) {
            // Column
            val columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            // The compound key hash, current locals and materialized modifier are read before the
            // node starts, so they can be applied to it below.
            val compositionId = composer.compoundKeyHash.hashCode()
            val compositionContext = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)

            val factory = NodeSetters.factory
            composer.startReusableNode()
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            // The measure policy, locals, key hash, initializer and modifier are set on the node
            // between its start and the Column's endGroup(true).
            ComposeRuntime.update(composer, columnMeasurePolicy, NodeSetters.measurePolicy)
            ComposeRuntime.update(composer, compositionContext, NodeSetters.locals)
            ComposeRuntime.updateKeyHash(composer, compositionId, NodeSetters.compositeKeyHash)
            ComposeRuntime.initialize(composer, NodeSetters.initializer)
            ComposeRuntime.update(composer, columnModifier, NodeSetters.modifier)

            // content
            val analyticsService = `$analyticsService`
            h4_2.l(ComposeLambdaFactory.create(2063027987, ScreenTitleContent(analyticsService, 10), composer), composer, 6)

            val uiState = `$state`
            // EMPTY marks a slot that has never been remembered. Each remembered value below is
            // rebuilt when its slot is EMPTY or when any of its inputs changed.
            val empty = SlotMarkers.EMPTY
            val viewModel = `$viewModel`
            // Type checks pick the body, and each branch opens its own replace group with a
            // distinct key, so switching state replaces the old content instead of reusing its
            // slots.
            if (uiState is WebViewViewModel) {
                composer.startReplaceGroup(-590795335)
                CpName.indicator(0, 1, composer, null)
                composer.endGroup(false)
            } else if (uiState is Timestamp2) {

                composer.startReplaceGroup(-590414903)

                // Haptic feedback comes from the composition locals and is a key of the move
                // action, so a new Feedback instance rebuilds that action.
                val feedback = composer.consume(LocalDensity.hapticFeedback) as Feedback
                composer.startReplaceGroup(-988879284)

                val tabs = `$tabs`
                val moveChanged = composer.changed(tabs) or
                    composer.changed(viewModel) or
                    composer.changedInstance(feedback) or
                    composer.changedInstance(analyticsService)
                var moveSlot = composer.rememberedValue()
                val tabsState = `$tabsState`
                // The move action is rebuilt when the tabs state, view model, feedback or
                // analytics instance changes; it reads from tabs and writes to tabsState.
                if (moveChanged || moveSlot === empty) {
                    val action = MoveTabAction(tabsState, viewModel, feedback, analyticsService, tabs, null)
                    composer.updateRememberedValue(action)
                    moveSlot = action
                }
                val moveTabAction = moveSlot as Function4<*, *, *, *, *>
                composer.endGroup(false)

                // 並べ替え可能なリストの状態
                val lazyListState = `$lazyListState`
                composer.startReplaceGroup(-860152240)

                // All four padding sides are zero.
                val padding = Paddings(0f, 0f, 0f, 0f)

                val scrollThreshold = ReorderDefaults.scrollThreshold
                composer.startReplaceGroup(-704187958)

                val listStateChanged = composer.changed(lazyListState)
                var pixelAmountSlot = composer.rememberedValue()
                // ListStateLambda with mode 0 is remembered per list state and is read through
                // pixelAmountState below.
                if (listStateChanged || pixelAmountSlot === empty) {
                    pixelAmountSlot = ListStateLambda(lazyListState, 0)
                    composer.updateRememberedValue(pixelAmountSlot)
                }
                val pixelAmountProvider = pixelAmountSlot as Function0<*>
                composer.endGroup(false)
                composer.startReplaceGroup(996643712)

                var scrollerScopeSlot = composer.rememberedValue()
                // The scroller's coroutine scope has no keys, so it is created once and kept for
                // as long as this slot stays in the composition.
                if (scrollerScopeSlot === empty) {
                    val scope = ComposeRuntime.createScope(EmptyCoroutineContext, composer)
                    val holder = RememberedScope(scope)
                    composer.updateRememberedValue(holder)
                    scrollerScopeSlot = holder
                }
                val scrollerScope = (scrollerScopeSlot as RememberedScope).scope
                // rememberUpdated wraps the provider and the 100 interval in states, which lets
                // ScrollAmountLambda read current values without the controller being rebuilt.
                val pixelAmountState = ComposeRuntime.rememberUpdated(pixelAmountProvider, composer)
                val scrollIntervalState = ComposeRuntime.rememberUpdated(100L, composer)
                composer.startReplaceGroup(1852585201)

                val scrollerChanged = composer.changed(lazyListState) or composer.changed(scrollerScope)
                // The 100 passed to changedLong is a constant, so only a new list state or
                // scroller scope rebuilds the controller.
                val scrollerInvalid = composer.changedLong(100L) or scrollerChanged
                var scrollerSlot = composer.rememberedValue()
                if (scrollerInvalid || scrollerSlot === empty) {
                    val scrollAmount = ScrollAmountLambda(9, pixelAmountState, scrollIntervalState)
                    scrollerSlot = ListScrollController(lazyListState, scrollerScope, scrollAmount)
                    composer.updateRememberedValue(scrollerSlot)
                }
                val listScrollController = scrollerSlot as ListScrollController
                composer.endGroup(false)

                composer.endGroup(false)
                composer.startReplaceGroup(-645045624)

                val density = composer.consume(LocalDensity.density) as Density
                // The default scroll threshold is converted to pixels with the current density and
                // then passed to ReorderState.
                val thresholdPx = density.toPx(scrollThreshold)

                var reorderScopeSlot = composer.rememberedValue()
                // A second, separate scope is remembered for ReorderState, and it is also created
                // only once.
                if (reorderScopeSlot === empty) {
                    val scope = ComposeRuntime.createScope(EmptyCoroutineContext, composer)
                    val holder = RememberedScope(scope)
                    composer.updateRememberedValue(holder)
                    reorderScopeSlot = holder
                }
                val reorderScope = (reorderScopeSlot as RememberedScope).scope
                // ReorderState's keys leave out the move action, so ReorderState reaches the
                // latest MoveTabAction through this updated state instead.
                val onMoveState = ComposeRuntime.rememberUpdated(moveTabAction, composer)

                val layoutDirection = composer.consume(LocalDensity.layoutDirection) as LayoutDirection
                // Start and end are resolved for the layout direction before conversion; with the
                // zero padding above, all four values are 0.
                val startPx = density.toPx(ComposeHelper.startPadding(padding, layoutDirection))
                val endPx = density.toPx(ComposeHelper.endPadding(padding, layoutDirection))
                val topPx = density.toPx(0f)
                val bottomPx = density.toPx(0f)
                val thresholdPadding = ThresholdPadding(startPx, endPx, topPx, bottomPx)

                composer.startReplaceGroup(1347465600)

                val axisChanged = composer.changed(lazyListState)
                var axisSlot = composer.rememberedValue()
                if (axisChanged || axisSlot === empty) {
                    axisSlot = ListStateLambda(lazyListState, 1)
                    composer.updateRememberedValue(axisSlot)
                }
                val axisProvider = axisSlot as Function0<*>
                composer.endGroup(false)
                // The axis comes from a derived state over ListStateLambda with mode 1, and it is
                // itself a key of ReorderState, so an axis change rebuilds ReorderState.
                val axisState = ComposeRuntime.derivedOf(axisProvider)
                val axis = axisState.getValue() as ScrollAxis

                composer.startReplaceGroup(1347468268)
                val reorderChanged = composer.changed(reorderScope) or composer.changed(lazyListState)
                val thresholdChanged = composer.changedFloat(scrollThreshold) or reorderChanged
                val scrollerArgsChanged = composer.changed(padding) or thresholdChanged or composer.changed(listScrollController)
                // ReorderState is rebuilt when the axis, padding, threshold, scroll controller,
                // scope or list state changes.
                val reorderInvalid = composer.changed(axis) or scrollerArgsChanged
                var reorderSlot = composer.rememberedValue()
                if (reorderInvalid || reorderSlot === empty) {
                    // Axis ordinal 0 gives MoveRule.VERTICAL and ordinal 1 gives HORIZONTAL; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    val moveRule = when ((axisState.getValue() as ScrollAxis).ordinal) {
                        0 -> MoveRule.VERTICAL
                        1 -> MoveRule.HORIZONTAL
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val stateAdapter = ListStateAdapter(lazyListState, 0)
                    // ReorderState joins the list adapter, its scope, the move callback, the pixel
                    // threshold, the padding, the scroll controller, the layout direction and the
                    // move rule.
                    reorderSlot = ReorderState(stateAdapter, reorderScope, onMoveState, thresholdPx, thresholdPadding, listScrollController, layoutDirection, moveRule)
                    composer.updateRememberedValue(reorderSlot)
                }
                val reorderState = reorderSlot as ReorderState
                composer.endGroup(false)

                // These two ends close the -645045624 and -860152240 groups opened above.
                composer.endGroup(false)
                composer.endGroup(false)
                composer.startReplaceGroup(-988848885)

                val analyticsChanged = composer.changedInstance(analyticsService)
                var dragSlot = composer.rememberedValue()
                // The callback built from the analytics service is rebuilt only when that service
                // instance changes.
                if (analyticsChanged || dragSlot === empty) {
                    dragSlot = AnalyticsCallback(analyticsService, 6)
                    composer.updateRememberedValue(dragSlot)
                }
                val dragStateCallback = dragSlot as Function1<*, *>
                composer.endGroup(false)
                g5_2.f(false, dragStateCallback, composer, 0, 1)

                composer.startReplaceGroup(-988828625)
                val onStartDrag = `$onStartDrag`
                val startChanged = composer.changed(onStartDrag)
                val onEndDrag = `$onEndDrag`
                val endChanged = startChanged or composer.changed(onEndDrag)
                val onCancelDrag = `$onCancelDrag`
                val cancelChanged = endChanged or composer.changed(onCancelDrag)
                val onDrag = `$onDrag`
                val dragChanged = cancelChanged or composer.changed(onDrag) or composer.changed(reorderState)
                val offsetX = `$offsetX`
                val offsetXChanged = dragChanged or
                    composer.changed(offsetX) or
                    composer.changed(viewModel) or
                    composer.changedInstance(analyticsService)
                val offsetY = `$offsetY`
                val contentInvalid = offsetXChanged or composer.changed(offsetY)
                var contentSlot = composer.rememberedValue()
                // The list content is rebuilt when any drag callback, the reorder state, either
                // offset, the view model or the analytics instance changes.
                if (contentInvalid || contentSlot === empty) {
                    val listContent = ListContentLambda(
                        tabsState,
                        onStartDrag,
                        onEndDrag,
                        onCancelDrag,
                        onDrag,
                        reorderState,
                        viewModel,
                        analyticsService,
                        offsetX,
                        offsetY,
                    )
                    composer.updateRememberedValue(listContent)
                    contentSlot = listContent
                }
                val lazyContent = contentSlot as Function1<*, *>
                composer.endGroup(false)
                // The lazy column uses the same list state that ReorderState and the scroll
                // controller observe.
                QueryParams.lazyColumn(0, 509, null, null, null, null, lazyListState, composer, lazyContent, null, null, false)

                composer.endGroup(false)
            } else {
                // Any UI state other than the three handled types ends composition with an
                // invalid-branch exception.
                if (uiState !is Credentials) {
                    throw ComposeRememberUtils.invalidBranch(-988881982, composer, false)
                }
                composer.startReplaceGroup(-582027512)

                val error = uiState.error
                composer.startReplaceGroup(-988602629)
                // The close callback has no keys, so it is created only once.
                var closeSlot = composer.rememberedValue()
                if (closeSlot === empty) {
                    val closeLambda = ActionCallback(5)
                    composer.updateRememberedValue(closeLambda)
                    closeSlot = closeLambda
                }
                val function0Close = closeSlot as Function0<*>
                composer.endGroup(false)

                composer.startReplaceGroup(-988589056)
                val viewModelChanged = composer.changed(viewModel)
                var retrySlot = composer.rememberedValue()
                // The retry callback is rebuilt only when the view model changes.
                if (viewModelChanged || retrySlot === empty) {
                    retrySlot = ViewModelCallback(viewModel, 16)
                    composer.updateRememberedValue(retrySlot)
                }
                val function0Retry = retrySlot as Function0<*>
                composer.endGroup(false)

                c_2.i(error, function0Close, function0Retry, null, false, composer, 48, 24)
                composer.endGroup(false)
            }

            // Column の終了
            composer.endGroup(true)
        } else {
            // Skipping leaves the whole Column and its remembered values as they were.
            composer.skipToGroupEnd()
        }
    }
}
