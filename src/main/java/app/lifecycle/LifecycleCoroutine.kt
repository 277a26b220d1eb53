/*
 * Runs one of several suspend bodies, selected by the integer kind given at construction. The body
 * works on receiver and captured, and on the argument passed to invoke for some kinds. That
 * argument is a coroutine scope for kinds 0 and 8 and a flow collector for kind 9. Kinds 6 and 7
 * return the uploader's result, and kind 3 returns the result of collect. Every other branch
 * returns Unit. Each kind casts its fields to fixed types, so a wrong pairing of kind and fields
 * fails with a cast error at invocation.
 */
package app.lifecycle

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import collectors.StateCollector
import editor.EditorScreenModel
import entity.Entry
import events.EventCollector
import flows.FlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext
import listing.ListState
import listing.ListStateReader
import logging.AppLog
import model.Item
import popup.PopupHost
import remote.RemoteSource
import screens.HomeScreenModel
import screens.ItemScreenModel
import app.state.StateReader
import sync.SyncScreenModel

/**
 * Runs one of several coroutine bodies, chosen by [kind].
 */
class LifecycleCoroutine(
    private val receiver: Any?,
    private val captured: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null. This fits kinds 0, 8 and 9, which never read it, and kind 2, which
     * casts it to a nullable String. Every other kind would fail on its cast.
     */
    constructor(captured: Any?, kind: Int) : this(null, captured, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Kinds 0 to 10 have their own branches; any other value takes the editor-model branch.
        return when (kind) {
            0 -> {
                (captured as suspend CoroutineScope.() -> Unit).invoke(input as CoroutineScope)
                Unit
            }
            1 -> {
                (receiver as ItemScreenModel).itemHandler.handle(captured as Item)
                Unit
            }
            2 -> {
                val model = captured as HomeScreenModel
                // Suspends once before comparing, so the selection is read only after other queued
                // work has had a turn.
                yield()
                // A null receiver never matches a non-null selected id. The refresh happens only
                // when the stored id still equals the current selection.
                if (receiver as String? == model.selected.id) {
                    model.refresh()
                } else {
                    val selectedId = model.selected.id
                    AppLog.tree.debug()
                }
                Unit
            }
            3 -> {
                val model = receiver as HomeScreenModel
                // Prepares the model before collecting, because collect suspends for as long as
                // the events flow keeps emitting.
                model.prepare()
                model.events.collect(EventCollector(captured as Context, 1))
            }
            4 -> {
                (receiver as HomeScreenModel).itemProcessor.process(captured as Item)
                Unit
            }
            5 -> {
                val state = receiver as MutableState<*>
                // Observes snapshot reads made through StateReader on the receiver state and hands
                // each emission to a collector bound to the captured state.
                snapshotFlow(StateReader(state, 19)).collect(StateCollector(captured as MutableState<*>, 1))
                Unit
            }
            6 -> (receiver as SyncScreenModel).batchUploader.upload(captured as List<*>)
            7 -> (receiver as SyncScreenModel).entryUploader.upload(captured as Entry)
            8 -> {
                val scope = input as CoroutineScope
                val popup = captured as PopupHost
                // Follow the popup's on-screen position once per frame while the scope is active.
                while (scope.isActive) {
                    val context = coroutineContext
                    if (context[InfiniteAnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    // Suspends until the next frame, so the loop runs at most once per frame.
                    context.monotonicFrameClock.withFrameNanos { }
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        // locationOnScreen is refilled in place by getLocationOnScreen, so the old
                        // coordinates must be copied out first. For example, old (10, 20) and new
                        // (10, 25) differ, so updatePosition is called.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.composeView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                }
                Unit
            }
            9 -> {
                val collector = input as FlowCollector<Any?>
                val value = (captured as RemoteSource).client.fetch()
                // Fetches one value from the source's client and emits it to the collector passed
                // as the input.
                collector.emit(value)
                Unit
            }
            10 -> {
                val listState = receiver as ListState
                val flow = snapshotFlow(ListStateReader(listState, 4))
                // distinctUntilChanged drops consecutive equal mapped values, so the collector
                // sees only changes in the list state.
                FlowMapper(flow, 4).distinctUntilChanged()
                    .collect(StateCollector(captured as MutableState<*>, 2))
                Unit
            }
            else -> {
                (receiver as EditorScreenModel).itemProcessor.process(captured as Item)
                Unit
            }
        }
    }
}
