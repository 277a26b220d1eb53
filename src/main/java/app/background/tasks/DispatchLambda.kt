/*
 * Routes each emitted value through one of several handlers chosen by kind, reading the four
 * untyped constructor slots as different types in each branch. The branches count press, hover and
 * focus interactions into flags, replace a running job, report which names' versions changed, gate
 * index pairs before forwarding, start or end a text input session, slice and map pages of items,
 * and sum item heights in dp. State that must survive between emissions lives in the Ref holders,
 * MutableState and collectors passed in, so one instance keeps its state across a whole
 * collection.
 */
package app.background.tasks

import androidx.collection.MutableIntObjectMap
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Density
import app.article.LoadedState
import app.callbacks.TextFieldController
import app.callbacks.TextFieldState
import app.coroutine.SelectionManager
import app.edition.ads.EditionState
import app.edition.ads.IdealAdState
import app.edition.ads.TimelineFilter
import app.flow4.FeedViewModel
import app.flow4.TimelineItemFilter
import app.article.ArticleDetailBase
import app.flowtransform.DispatchLambdaBody
import app.input.InputOptions
import app.input.InputService
import app.logging.LogHolder
import app.store.LoadingIndicator
import app.timeline2.AdvertisementFilter
import app.timeline2.FollowTimelineViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import news.ui.AdMatchPredicate

class DispatchLambda(
    val target: Any?,
    val source: Any?,
    val values: Any?,
    val arg: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /** Emits the names whose version changed since the last array; the first array emits all names. */
    suspend fun collectChanged(value: IntArray) {
        // identifiers and change are parallel: change[index] is the slot in each version array
        // that belongs to identifiers[index].
        val identifiers = values as Array<String>
        val collector = source as FlowCollector<Set<String>>
        val displayed = target as Ref.ObjectRef<Any?>
        // A null element means no array has been seen yet, so every identifier counts as changed.
        if (displayed.element == null) {
            collector.emit(identifiers.toSet())
        } else {
            val change = arg as IntArray
            val loaded = ArrayList<String>()
            identifiers.forEachIndexed { index, identifier ->
                val previous = checkNotNull(displayed.element) as IntArray
                val itemHash = change[index]
                // Example: change=[0,2], previous=[1,5,7], value=[1,5,8]; identifier 0 compares
                // slot 0 (1 vs 1, unchanged), identifier 1 compares slot 2 (7 vs 8), so only
                // identifiers[1] is emitted.
                if (previous[itemHash] != value[itemHash]) loaded.add(identifier)
            }
            // Nothing is emitted when no slot differs.
            if (loaded.isNotEmpty()) collector.emit(loaded.toSet())
        }
        // Stored after emitting so the next array is compared against this one.
        displayed.element = value
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as Interaction
                // The three counters are owned by the caller and persist across emissions; each
                // interaction kind moves only its own counter.
                val backstackCount = values as Ref.IntRef
                val pushLoadingCount = source as Ref.IntRef
                val presentLoadingCount = target as Ref.IntRef
                when (event) {
                    is PressInteraction.Press -> presentLoadingCount.element++
                    is PressInteraction.Release -> presentLoadingCount.element--
                    is PressInteraction.Cancel -> presentLoadingCount.element--
                    is HoverInteraction.Enter -> pushLoadingCount.element++
                    is HoverInteraction.Exit -> pushLoadingCount.element--
                    is FocusInteraction.Focus -> backstackCount.element++
                    is FocusInteraction.Unfocus -> backstackCount.element--
                }
                // A flag stays true while any Press, Enter or Focus is unmatched; two presses and
                // one release leave the count at 1, still pressed.
                val presentLoading = presentLoadingCount.element > 0
                val pushLoading = pushLoadingCount.element > 0
                val backstackLoading = backstackCount.element > 0
                val eventSender = arg as EventSender
                // change ensures a redraw is requested only when at least one flag actually
                // flipped.
                var change = false
                if (eventSender.isPressed != presentLoading) {
                    eventSender.isPressed = presentLoading
                    change = true
                }
                if (eventSender.isHovered != pushLoading) {
                    eventSender.isHovered = pushLoading
                    change = true
                }
                if (eventSender.isFocused != backstackLoading) {
                    eventSender.isFocused = backstackLoading
                    change = true
                }
                if (change) invalidateDraw(eventSender)
            }
            // target holds the running job between emissions; the new job starts UNDISPATCHED, so
            // its body runs in the caller until its first suspension before being stored back into
            // target.
            1 -> run {
                // Cancel and wait for the previous job before starting the new one
                val previousJob = (target as Ref.ObjectRef<*>).element as Job?
                if (previousJob != null) {
                    // Cancellation only requests a stop; the previous job may still be running
                    // until join returns.
                    previousJob.cancel(ChildCancelledException())
                    previousJob.join()
                }
                (target as Ref.ObjectRef<Job?>).element = (source as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = DispatchLambdaBody(values as ArticleDetailBase, arg as FlowCollector<Any?>, value, null),
                )
            }
            2 -> collectChanged(value as IntArray)
            3 -> run {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val lastVisibleIndex = (pair.second as Number).toInt()
                // The pair is forwarded unchanged only if both numbers are positive,
                // lastVisibleIndex exceeds index minus the threshold in arg, the source flag is
                // true and count is positive; with index 20 and threshold 5, a lastVisibleIndex of
                // 16 passes and 15 does not.
                if (lastVisibleIndex > 0 && index > 0 &&
                    lastVisibleIndex > index - ((arg as State<*>).value as Number).toInt() &&
                    (source as State<*>).value as Boolean &&
                    (values as LoadedState).count > 0
                ) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            4 -> run {
                val selection = values as SelectionManager
                val state = target as TextFieldState
                // A session starts only when value is true and the state is ready; every other
                // case ends the session.
                if (value as Boolean && state.isReady()) {
                    TextFieldController.startSession(source as InputService, state, selection.currentText(), arg as InputOptions, selection.options)
                } else {
                    TextFieldController.endSession(state)
                }
            }
            5 -> {
                val indicator = source as LoadingIndicator
                val state = values as EditionState?
                val collector = target as FlowCollector<Any?>
                // Only the first element of the pair is used, as the page start index.
                val index = ((value as Pair<*, *>).first as Number).toInt()
                val items = indicator.current().items
                // Takes up to pageSize items starting at index, clamped to the list end; with 10
                // items, index 8 and pageSize 5 this is items 8 and 9. An index beyond the list
                // size makes subList throw.
                val advertisements = items.subList(index, Math.min((state as IdealAdState).pageSize + index, items.size))
                // Filters lazily, then maps with a predicate built from arg and 3; toList makes
                // the result eager before it is emitted.
                val result = advertisements.asSequence().filter(TimelineFilter).map(AdMatchPredicate(arg as State<*>, 3)).toList()
                val logTree = LogHolder.tree
                indicator.label()
                advertisements.size
                result.size
                logTree.log(arrayOf())
                collector.emit(result)
            }
            6 -> run {
                val state = values as FollowTimelineViewModel
                val collector = target as FlowCollector<Any?>
                val index = ((value as Pair<*, *>).first as Number).toInt()
                val indicator = source as LoadingIndicator
                val items = indicator.current().items
                // Same paging as kind 5, with the page size from the follow timeline model.
                val advertisements = items.subList(index, Math.min(state.pageSize + index, items.size))
                // Uses AdvertisementFilter and a predicate built with 4 instead of 3.
                val result = advertisements.asSequence().filter(AdvertisementFilter).map(AdMatchPredicate(arg as State<*>, 4)).toList()
                val logTree = LogHolder.tree
                items.size
                advertisements.size
                result.size
                logTree.log(arrayOf())
                collector.emit(result)
            }
            7 -> {
                val density = arg as Density
                val self = source as LazyListState
                val totalOffsetMap = values as MutableState<*>
                val collector = target as FlowCollector<Any?>
                (value as List<*>).forEach { item ->
                    item as LazyListItemInfo
                    (totalOffsetMap.value as MutableIntObjectMap<Int>)[item.index] = item.size
                }
                var sum = 0
                // The inclusive range also counts the first visible item.
                for (start in 0..self.firstVisibleItemIndex) {
                    val entryHeight = (totalOffsetMap.value as MutableIntObjectMap<Int>)[start] ?: 0
                    val gapBefore = self.layoutInfo.visibleItemsInfo.firstOrNull { it.index == start }
                    // A visible item contributes its negated offset, the part above the viewport;
                    // an unseen item contributes its recorded height, or 0 if never measured.
                    // Example: density 2, items 0 and 1 recorded at 100 px, item 2 first visible
                    // at offset -40, giving 50+50+20=120.
                    val totalOffset = if (gapBefore != null) {
                        with(density) { (gapBefore.offset * -1).toDp() }.value.roundToInt()
                    } else with(density) { entryHeight.toDp() }.value.roundToInt()
                    sum += totalOffset
                }
                collector.emit(sum)
            }
            else -> run {
                // Handles every kind other than 0 to 7, with the same paging as kind 5 but the
                // feed model's page size, TimelineItemFilter and a predicate built with 6.
                val state = values as FeedViewModel
                val collector = target as FlowCollector<Any?>
                val index = ((value as Pair<*, *>).first as Number).toInt()
                val indicator = source as LoadingIndicator
                val items = indicator.current().items
                val advertisements = items.subList(index, Math.min(state.pageSize + index, items.size))
                val result = advertisements.asSequence().filter(TimelineItemFilter).map(AdMatchPredicate(arg as State<*>, 6)).toList()
                val logTree = LogHolder.tree
                items.size
                advertisements.size
                result.size
                logTree.log(arrayOf())
                collector.emit(result)
            }
        }
    }
}
