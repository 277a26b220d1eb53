/*
 * Bundles ten callbacks into one Function1 class. Its invoke picks a body by caseId and casts the
 * five untyped captures, and the input, to the types that body needs. The bodies range from
 * merging pointer input and drawing a blinking text cursor to filling a lazy list, forwarding
 * back-stack entries, configuring a text field and reacting to an activity result. Three
 * tab-selection bodies send an EventTransition tagged UserAction.Click, and two of them update
 * view-model state in a compare-and-set retry loop. Any caseId outside 0 to 8 runs the
 * activity-result body.
 */
package app.flow2

import android.graphics.Paint
import android.os.Bundle
import app.activity.HostActivity
import analytics.event.EventScreen
import app.analytics2.AnalyticsService
import app.async.CoroutineBuilders
import app.async.CoroutineScopeHolder
import app.composable.ComposableBlock
import app.coroutine.ActionHandler
import app.cursor.CursorOffsetListener
import app.dashboard.TabTimelineViewModel
import app.dashboard.TimelineLoadLambda
import app.editor.EditorOptions
import app.editor.EditorValue
import app.geometry.HitRegion
import app.graphics.CursorBrush
import app.graphics.PaintFactory
import app.lazylist.LazyListScopeHolder
import app.links.TabRouter
import news.ui.MediaComposeLambda
import app.media.ui.ComposableHolderThree
import app.media.ui.ListItemComposable
import app.media.ui.ListItemGetter
import app.media.ui.MediaLoadedState
import app.navigation.BackStackEntry
import app.node.NodeDrawScope
import app.node.NodeLocals
import app.paging.ProgressState
import app.platform.CompositionLocals
import app.platform.InputServiceHandle
import app.pointer.PointerInput
import app.ranking.ui.PeriodType
import app.ranking.ui.RankingTabViewModel
import app.ranking.ui.RankingUiState
import app.ranking.tabs.RankingTabIdNamePair
import app.refs.CounterFlag
import app.refs.FloatHolder
import app.refs.LoadingFlag
import app.refs.ObjectHolder
import app.result.ActivityResultHolder
import app.route.RouteHost
import app.screen.AnalyticsEvent
import app.screen.RankingHeaderGenre
import app.screen.SportsHeaderGenre
import app.screen.TabDaily
import app.screen.TabWeekly
import app.sports.GenreState
import app.sports.GenreTabViewModel
import app.state.MutableValue
import app.state.StateReader
import app.ranking.UserTab
import app.textfield.CursorAnimationHolder
import app.textfield.TextFieldConfig
import app.textfield.TextFieldNodeHolder
import app.textinput.CursorDefaults
import app.textinput.EditorFieldState
import app.textrange.TextRanges
import app.ui.usertab.UserTabItemLambda
import app.ui.util.LoadingIndicator
import com.google.android.gms.internal.ads.rb0
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.DailyRankingScreen
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WeeklyRankingScreen
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import kotlin.NoWhenBranchMatchedException

/**
 * Each capture must hold exactly the type its case casts it to; a mismatch fails with
 * ClassCastException only when invoke runs, not at construction.
 */
class MultiActionLambda(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Puts its arguments into the capture slots that case 4 reads: list, counter, route host and
     * bundle, then the loading flag last, with caseId 4.
     */
    constructor(
        loadingFlag: LoadingFlag,
        list: java.util.ArrayList<*>,
        counterFlag: CounterFlag,
        routeHost: RouteHost,
        bundle: Bundle,
    ) : this(
        list,
        counterFlag,
        routeHost,
        bundle,
        loadingFlag,
        4,
    )

    override operator fun invoke(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (caseId) {
            0 -> {
                val source = capture1 as rb0
                val batchHolder = capture2 as ObjectHolder
                val offsetHolder = capture3 as FloatHolder
                val measureHelper = capture4 as MeasureHelper
                val changedFlag = capture5 as LoadingFlag
                // Returns true only when a batch was obtained; when there is none, no holder or
                // flag changes.
                val floatValue = input as Float
                val batch = rb0.m(source.Q as PointerInput)
                if (batch != null) {
                    source.n(batch)
                    // The new batch is merged into the one kept in batchHolder, so the offset
                    // reflects every batch seen so far.
                    val merged = (batchHolder.value as EventBatch).merge(batch)
                    batchHolder.value = merged
                    offsetHolder.value = measureHelper.axisValue(measureHelper.adjust(merged.amount))
                    // True when the new offset differs from the input value by more than the
                    // near-zero tolerance; an offset of 12.0 against an input of 12.0 leaves it
                    // false.
                    changedFlag.value = !FloatChecks.isNearZero(offsetHolder.value - floatValue)
                }
                return batch != null
            }
            1 -> {
                val analytics = capture1 as AnalyticsService
                val selectedIndex = capture2 as MutableValue<Int>
                val viewModel = capture3 as GenreTabViewModel
                val screenState = capture4 as MutableValue<*>
                val uiState = capture5 as MutableValue<*>
                val item = input as SportsSubTabListData.SportsSubtabItem
                // Both screens come from the same screenState value, and the tab name is that of
                // the item selected before this click.
                val fromScreen = screenState.value as ScreenParameter
                val tabName = (uiState.value as GenreState).selectedItem.param
                val toScreen = screenState.value as ScreenParameter
                val param = item.param
                val genre = SportsHeaderGenre(param)
                val click = UserAction.Click
                analytics.send(
                    EventTransition(
                        fromScreen,
                        toScreen,
                        null,
                        genre,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        click,
                        tabName,
                    ),
                )
                // indexOf gives -1 when the clicked item is not in the current list.
                selectedIndex.value = (uiState.value as GenreState).items.indexOf(item)
                val loadingState = viewModel.loadingState
                val disabled = java.lang.Boolean.FALSE
                loadingState.updateState(null, disabled)
                val state = viewModel.uiState
                var current: Any?
                // Retries until the selected item is stored by compare-and-set.
                while (true) {
                    current = state.value
                    // The copy changes only selectedItem and keeps every other field exactly as it
                    // was read.
                    if (state.compareAndSet(current, (current as GenreState).copy(selectedItem = item))) break
                }
                // Called only after the compare-and-set has stored the new item.
                viewModel.selectTab(item.id)
                return Unit
            }
            2 -> {
                val mediaState = capture1 as StateReader
                val onRefresh = capture2 as Function0<*>
                val onHeaderAction = capture3 as Function1<*, *>
                val onUserTabClick = capture4 as Function1<*, *>
                val onItemClick = capture5 as Function1<*, *>
                val scope = input as LazyListScopeHolder
                // Rows are added in a fixed order: header, leading item, user tab row, one row per
                // loaded item, then the trailing item.
                val header = MediaComposeLambda(mediaState, onRefresh, onHeaderAction, 1)
                LazyListScopeHolder.item(scope, null, ComposableBlock(1188110879, header, true), 3)
                LazyListScopeHolder.item(scope, null, ComposableHolderThree.leadingItem, 3)
                val userTabItem = UserTabItemLambda(onUserTabClick, 8)
                LazyListScopeHolder.item(scope, null, ComposableBlock(1924087127, userTabItem, true), 3)
                val value = mediaState.value
                // mediaState must hold MediaLoadedState, or the cast throws.
                val items = (value as MediaLoadedState).items
                val size = items.size
                val itemKey = ListItemGetter(1, items)
                val itemContent = ListItemComposable(items, onItemClick, 1)
                // One row per media item, with keys taken by ListItemGetter from the same list.
                scope.items(size, null, itemKey, ComposableBlock(802480018, itemContent, true))
                LazyListScopeHolder.item(scope, null, ComposableHolderThree.trailingItem, 3)
                return Unit
            }
            3 -> {
                val cursorAnimation = capture1 as CursorAnimationHolder
                val offsetListener = capture2 as CursorOffsetListener
                val editorValue = capture3 as EditorValue
                val fieldState = capture4 as EditorFieldState
                val brush = capture5 as CursorBrush
                val drawScope = input as NodeDrawScope
                // Content is drawn first so the cursor line lands on top of it.
                drawScope.drawContent()
                val canvasScope = drawScope.canvasScope
                val alpha = cursorAnimation.blink.alpha()
                // An alpha of zero skips all cursor work, including the offset callback.
                if (alpha != 0.0f) {
                    val selection = editorValue.selection
                    val defaultIndex = TextRanges.defaultIndex
                    // The upper 32 bits of the packed selection give its start, which is used as
                    // the cursor offset and reported to offsetListener before drawing.
                    val cursorOffset = (selection shr 32).toInt()
                    offsetListener.onCursorOffset(cursorOffset)
                    val layoutResult = fieldState.layoutResult()
                    val cursorRect =
                        if (layoutResult != null) layoutResult.layout.cursorRect(cursorOffset) else HitRegion(0.0f, 0.0f, 0.0f, 0.0f)
                    var strokeWidth = Math.floor(drawScope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    // Thickness is floored to whole pixels and never drops below 1; for example,
                    // 1.5 px becomes 1.
                    if (strokeWidth < 1.0f) strokeWidth = 1.0f
                    val left = cursorRect.left
                    // Clamps the line centre between half a stroke and the right edge minus half a stroke.
                    var centerX = strokeWidth / 2
                    // Example with strokeWidth 2 on a canvas 100 px wide: left 98.5 gives x 99.5,
                    // which is capped at maxX 99; left -5 gives x -4, which is below the half
                    // stroke of 1, so centerX stays 1.
                    var x = left + centerX
                    // The canvas width is stored as float bits in the upper 32 bits of size().
                    val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - centerX
                    if (x > maxX) x = maxX
                    if (!(x < centerX)) centerX = x
                    // Odd stroke widths are centred on a half pixel so the line stays sharp.
                    val lineX: Float =
                        if (strokeWidth.toInt() % 2 == 1) {
                            // Example: strokeWidth 3 with centerX 10.2 gives 10.5, while
                            // strokeWidth 2 with centerX 10.6 rounds to 11.
                            Math.floor(centerX.toDouble()).toFloat() + 0.5f
                        } else {
                            Math.rint(centerX.toDouble()).toFloat()
                        }
                    val top = cursorRect.top
                    // Both end points share lineX, packing x as float bits in the upper 32 bits
                    // and y in the lower 32, so the line runs vertically from the top to the
                    // bottom of the cursor rectangle.
                    val start: Long = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val bottom = cursorRect.bottom
                    val end: Long = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                    val canvas = canvasScope.drawParams.canvas
                    var paint = canvasScope.strokePaint
                    // The paint is created once per canvasScope with style 1 and reused on later
                    // draws.
                    if (paint == null) {
                        paint = PaintFactory.newPaint()
                        paint.setStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint as Paint
                    brush.applyTo(alpha, canvasScope.size(), paint)
                    // Each field from here on is written only when it differs from the wanted
                    // value, which spares a reused paint redundant setter calls.
                    if (paint.colorFilter != null) paint.setColorFilter(null)
                    if (paint.blendMode != 3) paint.setBlendMode(3)
                    if (nativePaint.strokeWidth != strokeWidth) paint.setStrokeWidth(strokeWidth)
                    if (nativePaint.strokeMiter != 4.0f) nativePaint.strokeMiter = 4.0f
                    if (paint.strokeCap() != 0) paint.setStrokeCap(0)
                    if (paint.strokeJoin() != 0) paint.setStrokeJoin(0)
                    if (!nativePaint.isFilterBitmap) paint.setFilterQuality(1)
                    canvas.drawLine(start, end, paint)
                }
                return Unit
            }
            4 -> {
                val addedFlag = capture5 as LoadingFlag
                val list: java.util.ArrayList<Any?> = capture1 as java.util.ArrayList<Any?>
                val startIndex = capture2 as CounterFlag
                val routeHost = capture3 as RouteHost
                val bundle = capture4 as Bundle
                val entry = input as BackStackEntry
                // The flag is raised even when the entry is not in the list.
                addedFlag.value = true
                val indexOf = list.indexOf(entry)
                val entries: List<Any?>
                if (indexOf != -1) {
                    val from = startIndex.value
                    val to = indexOf + 1
                    // Forwards every entry from the stored start up to and including this one;
                    // with a start of 0 and the entry at index 2, it passes entries 0 to 2 and
                    // moves the start to 3. subList throws if the stored start is past indexOf +
                    // 1.
                    entries = list.subList(from, to)
                    startIndex.value = to
                } else {
                    // An entry missing from the list forwards nothing and leaves the start
                    // unchanged.
                    entries = emptyList()
                }
                routeHost.onEntryAdded(entry.destination, bundle, entry, entries)
                return Unit
            }
            5 -> {
                val viewModel = capture1 as RankingTabViewModel
                val analytics = capture2 as AnalyticsService
                val screen = capture3 as ScreenParameter
                val uiState = capture4 as MutableValue<*>
                val tabName = capture5 as MutableValue<*>
                val period = input as PeriodType
                // Choosing the period that is already selected does nothing and sends no event.
                val result = if (period == (uiState.value as RankingUiState).selectedPeriod) {
                    Unit
                } else {
                    val state = viewModel.uiState
                    var expected: Any?
                    var updated: RankingUiState
                    // Retries until the selected period is stored by compare-and-set.
                    while (true) {
                        val value = state.value
                        expected = value
                        updated = value as RankingUiState
                        // A copy is made only when the value read still holds a different period;
                        // otherwise the same object is set back.
                        if (updated.selectedPeriod != period) updated = updated.copy(selectedPeriod = period)
                        if (state.compareAndSet(
                                expected,
                                updated,
                            )
                        ) {
                            break
                        }
                    }
                    val companion = EventTransition.Companion
                    val ordinal = period.ordinal
                    val toScreen: ScreenParameter =
                        when (ordinal) {
                            0 -> DailyRankingScreen
                            1 -> WeeklyRankingScreen
                            else -> throw NoWhenBranchMatchedException()
                        }
                    val ordinal1 = period.ordinal
                    val event: AnalyticsEvent =
                        when (ordinal1) {
                            0 -> TabDaily
                            1 -> TabWeekly
                            else -> throw NoWhenBranchMatchedException()
                        }
                    val click = UserAction.Click
                    // The event goes from the captured screen to the daily or weekly screen and
                    // carries the name held in tabName.
                    val currentTabName = tabName.value as String
                    analytics.send(
                        EventTransition(
                            screen,
                            toScreen,
                            null,
                            event,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            click,
                            currentTabName,
                        ),
                    )
                    Unit
                }
                return result
            }
            6 -> {
                val analytics = capture1 as AnalyticsService
                val selectedIndex = capture2 as MutableValue<Int>
                val viewModel = capture3 as RankingTabViewModel
                val screenState = capture4 as MutableValue<*>
                val uiState = capture5 as MutableValue<*>
                val pair = input as RankingTabIdNamePair
                val companion = EventTransition.Companion
                // Both screens are the same value; the tab id sent is that of the genre selected
                // before this click, and the clicked genre travels as RankingHeaderGenre.
                val fromScreen = screenState.value as ScreenParameter
                val toScreen = screenState.value as ScreenParameter
                val tabId = pair.tabId
                val genre = RankingHeaderGenre(tabId)
                val click = UserAction.Click
                val currentTabId = (uiState.value as RankingUiState).currentGenreNamePair.tabId
                analytics.send(
                    EventTransition(
                        fromScreen,
                        toScreen,
                        null,
                        genre,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        click,
                        currentTabId,
                    ),
                )
                // Gives -1 when the pair is not in the genre tab list; selectGenre runs after the
                // index has been stored.
                selectedIndex.value = (uiState.value as RankingUiState).genreTabList.indexOf(pair)
                viewModel.selectGenre(pair)
                return Unit
            }
            7 -> {
                val editorValue = capture1 as EditorValue
                val nodeHolder = capture2 as TextFieldNodeHolder
                val options = capture3 as EditorOptions
                val actionHandler = capture4 as ActionHandler
                val onValueChange = capture5 as Function1<*, *>
                val config = input as TextFieldConfig
                // A missing node leaves inputOptions, inputActions and inputService null; the
                // other four fields are always copied from the captures.
                val node = nodeHolder.node
                config.value = editorValue
                config.options = options
                config.actionHandler = actionHandler
                config.onValueChange = onValueChange
                config.inputOptions = node?.inputOptions
                config.inputActions = node?.inputActions
                config.inputService =
                    if (node != null) {
                        // Read from the node's composition local; it must be an
                        // InputServiceHandle, or the cast throws.
                        NodeLocals.currentValueOf(node, CompositionLocals.localInputService) as InputServiceHandle
                    } else {
                        null
                    }
                return Unit
            }
            8 -> {
                val pagingItems = capture1 as LoadingIndicator
                val viewModel = capture2 as TabTimelineViewModel
                val userTab = capture3 as UserTab
                val visibleState = capture4 as MutableValue<*>
                val analytics = capture5 as AnalyticsService
                val booleanValue = input as Boolean
                // Sends nothing when the view is not visible, when a refresh is running with no
                // items yet, or when the current tab key is "follow".
                val result = if (!(visibleState.value as Boolean)) {
                    Unit
                } else if (pagingItems.loadStates().refresh is ProgressState && pagingItems.itemCount() == 0) {
                    Unit
                } else if (viewModel.currentTab.key == "follow") {
                    Unit
                } else {
                    val screen = TabRouter.tabForKeyword(viewModel.currentTab.key, userTab.name, null)
                    if (screen != null) {
                        // The input Boolean is passed as the eighth EventScreen argument; a tab
                        // key that TabRouter maps to no screen sends nothing.
                        analytics.send(EventScreen(screen, null, null, null, null, null, null, booleanValue, null, null, null))
                    }
                    Unit
                }
                return result
            }
            else -> {
                val scope = capture1 as CoroutineScopeHolder
                val viewModel = capture2 as TabTimelineViewModel
                val activity = capture3 as HostActivity
                val analytics = capture4 as AnalyticsService
                val state = capture5 as StateReader
                val activityResult = input as ActivityResultHolder
                // -1 equals Activity.RESULT_OK, so the load starts only after a successful result;
                // any other code does nothing.
                if (activityResult.resultCode == -1) {
                    // The load runs in the captured scope and receives the view model, activity,
                    // analytics service and state.
                    CoroutineBuilders.launch(scope, null, null, TimelineLoadLambda(viewModel, activity, analytics, state, null, 1), 3)
                }
                return Unit
            }
        }
    }
}
