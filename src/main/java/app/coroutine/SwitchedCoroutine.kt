/*
 * A single suspend function object whose caseIndex picks one of many unrelated coroutine bodies:
 * dialog event collection tied to a lifecycle, ad loading, scroll and drag gesture steps, bridging
 * coroutines to futures and deferreds, syncing table observer triggers, starting a worker, and
 * tracking a network constraint. The constructors fix the case number and place their arguments
 * into firstArg, secondArg and thirdArg, and invoke casts them back for that case, so an argument
 * of the wrong type fails with ClassCastException only when invoked. Some cases build another
 * SwitchedCoroutine and hand it on as a block: 7 runs 6, 9 runs 8, and 14 runs 13. The value
 * passed to invoke is whatever the caller supplies as receiver or argument, often a
 * CoroutineScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.Logger
import app.activity.ActivityViewModel
import app.ad.AdItem
import app.ad.AdSlot
import app.ad.loader.AdLoadRequest
import app.ad.screen.AdScreen
import app.compose.ComposeState
import app.content.ContentState
import app.dialog.DialogEvents
import app.flow.ForwardingCollector
import app.flow.IndexedBlock
import app.flow.combine.IndexedFlow
import app.genre.GenreTopViewModel
import app.genre.IndexedAction
import app.genre.IndexedCallback
import app.logging.DebugLog
import app.pending.PendingValue
import app.screen.ScreenAdViewModel
import app.screen.actions.ScreenActions
import app.tracking.InvalidationTracker
import app.tracking.ObserveOp
import app.tracking.PooledConnection
import app.tracking.SyncTriggersBlock
import app.tracking.TransactionType
import app.work.ConstraintController
import app.work.ConstraintTracking
import app.work.ConstraintsNotMet
import app.work.IndexedTask
import app.work.NetworkRequestConstraintController
import app.work.SharedNetworkCallback
import app.work.WorkConstraintsTracker
import app.work.WorkSpec
import app.work.WorkerExecution
import app.work.WorkerWrapper
import com.google.android.gms.internal.ads.NetworkStateCallback
import com.ixvano.android.dmenunews.domain.remoteconfig.model.AdsInfo
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [caseIndex] selects which body runs
 * and the three arguments hold the values that body works on.
 */
class SwitchedCoroutine(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, which suits cases that read only secondArg and thirdArg, such as 6, 8
     * and 13 as built by cases 7, 9 and 14.
     */
    constructor(secondArg: Any?, thirdArg: Any?, caseIndex: Int) : this(null, secondArg, thirdArg, caseIndex)

    /**
     * Leaves firstArg and secondArg null, so only a case reading thirdArg alone can use it.
     */
    constructor(thirdArg: Any?, caseIndex: Int) : this(null, null, thirdArg, caseIndex)

    /**
     * The block goes to secondArg and the state to thirdArg; case 11 calls the block with the
     * state's drag scope and the value passed to invoke.
     */
    constructor(state: AnchoredDraggableState<*>, block: suspend (Any?, Any?) -> Any?) :
        this(null, block, state, 11)

    /**
     * The slot lands in firstArg, the state in secondArg and the callback in thirdArg, matching
     * the casts in case 1.
     */
    constructor(shownState: State<*>, slot: AdSlot, onShown: () -> Any?) : this(slot, shownState, onShown, 1)

    /**
     * The first activity's lifecycle drives the repetition in case 7, while the host activity
     * supplies the fragment manager used by case 6.
     */
    constructor(activity: AppCompatActivity, events: DialogEvents, host: AppCompatActivity) :
        this(activity, events, host, 7)

    /**
     * The first fragment's view lifecycle drives case 9, and the host fragment's child fragment
     * manager is used by case 8.
     */
    constructor(fragment: Fragment, events: DialogEvents, host: Fragment) : this(fragment, events, host, 9)

    /**
     * Case 10 runs the block in the scope given to invoke and reports its outcome through the
     * completer.
     */
    constructor(block: suspend CoroutineScope.() -> Any?, completer: CallbackToFutureAdapter.Completer<Any?>) :
        this(null, block, completer, 10)

    /**
     * Case 19 calls onPress with the press scope and the down pointer's position.
     */
    constructor(
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        pressScope: PressGestureScope,
        down: PointerInputChange
    ) : this(onPress, pressScope, down, 19)

    /**
     * Case 26 runs the block and completes the deferred with its result or failure.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(null, deferred, block, 26)

    /**
     * Case 20 waits for the job before running the block.
     */
    constructor(job: Job, block: suspend CoroutineScope.() -> Any?) : this(null, job, block, 20)

    override suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // A snapshot flow never completes on its own, so this collect suspends until the
            // calling coroutine is cancelled.
            0 -> snapshotFlow(IndexedProducer(secondArg, 1)).collect(IndexedCollector(0, thirdArg, value))
            1 -> {
                // The status is read once here, before the delay, so the second log after the wait
                // reports the same status object.
                val status = (firstArg as AdSlot).status
                val shownState = secondArg as State<*>
                Objects.toString(shownState.value)
                Objects.toString(status)
                DebugLog.debug(emptyArray<Any>())
                // After one second the state is read again, so the callback runs only if it is
                // still true; a null or non-Boolean value throws on the cast.
                delay(1000L)
                if (shownState.value as Boolean) {
                    Objects.toString(shownState.value)
                    Objects.toString(status)
                    DebugLog.debug(emptyArray<Any>())
                    (thirdArg as () -> Any?).invoke()
                }
            }
            2 -> {
                val viewModel = thirdArg as GenreTopViewModel
                // A failed fetch yields null and a value that is not a list falls back to an empty
                // list, so in both cases no ad is loaded.
                val configValue = viewModel.remoteConfigRepository.source
                    .fetch("ad_loading_start_id", typeOf<List<AdsInfo>>())
                    .getOrNull()
                val infos = (configValue as? List<AdsInfo>) ?: emptyList()
                for (info in infos) {
                    // Entries the mapper rejects are skipped, as are entries with a missing unit
                    // id, while a missing extra becomes an empty string.
                    val ad = viewModel.adsInfoMapper.toAd(
                        info.id,
                        info.name,
                        info.format,
                        info.size,
                        info.placement,
                        info.unitId ?: continue,
                        info.extra ?: ""
                    ) ?: continue
                    // Ads load one after another in config order, each for the screen named
                    // genre_top.
                    viewModel.adLoader.load(viewModel.context, AdScreen("genre_top"), AdLoadRequest(ad))
                }
            }
            // The handle is disposed only after emit returns; if emit throws, it is not disposed.
            3 -> {
                (firstArg as MutableInteractionSource).emit(secondArg as Interaction)
                (thirdArg as DisposableHandle?)?.dispose()
            }
            // Same steps as case 3: emit the interaction, then dispose the handle if there is one.
            4 -> {
                (firstArg as MutableInteractionSource).emit(secondArg as Interaction)
                (thirdArg as DisposableHandle?)?.dispose()
            }
            // The channel is produced in the scope passed to invoke, and every element it yields
            // is forwarded to the collector until it closes.
            5 -> (secondArg as FlowCollector<Any?>)
                .emitAll((thirdArg as ChannelFlow<Any?>).produceImpl(value as CoroutineScope))
            6 -> {
                // Collects dialog events indefinitely, handing each one, with the activity's
                // support fragment manager, to the collector.
                val events = (secondArg as DialogEvents).events
                val fragmentManager = (thirdArg as AppCompatActivity).supportFragmentManager
                events.collect(IndexedCollector(events, fragmentManager))
            }
            // Runs case 6 each time the activity reaches RESUMED and cancels it when it drops
            // below; this call suspends until the lifecycle is destroyed.
            7 -> (firstArg as AppCompatActivity).repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                SwitchedCoroutine(secondArg, thirdArg, 6) as suspend CoroutineScope.() -> Unit
            )
            8 -> {
                val events = (secondArg as DialogEvents).events
                val fragmentManager = (thirdArg as Fragment).childFragmentManager
                events.collect(IndexedCollector(events, fragmentManager))
            }
            // viewLifecycleOwner throws if the fragment's view does not exist, so this case must
            // start while the view is alive.
            9 -> (firstArg as Fragment).viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                SwitchedCoroutine(secondArg, thirdArg, 8) as suspend CoroutineScope.() -> Unit
            )
            10 -> {
                val completer = thirdArg as CallbackToFutureAdapter.Completer<Any?>
                val scope = value as CoroutineScope
                // Cancellation is caught before Throwable so a cancelled block marks the future
                // cancelled instead of failed; any other error becomes the future's exception.
                try {
                    val result = (secondArg as suspend CoroutineScope.() -> Any?).invoke(scope)
                    completer.set(result)
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            11 -> (secondArg as suspend (Any?, Any?) -> Any?)
                .invoke((thirdArg as AnchoredDraggableState<*>).anchoredDragScope, value)
            12 -> {
                // The value must be a Pair; its two parts become the block's second and third
                // arguments.
                val pair = value as Pair<*, *>
                (secondArg as suspend (Any?, Any?, Any?) -> Any?)
                    .invoke((thirdArg as AnchoredDraggableState<*>).anchoredDragScope, pair.first, pair.second)
            }
            13 -> {
                // The scrolling flag is true exactly while the block runs, and the finally resets
                // it even on failure or cancellation.
                val isScrolling = (secondArg as DefaultScrollableState).isScrollingState
                isScrolling.value = true
                try {
                    (thirdArg as suspend (Any?) -> Any?).invoke(value)
                } finally {
                    isScrolling.value = false
                }
            }
            14 -> {
                val state = firstArg as DefaultScrollableState
                val mutex = state.scrollMutex
                val scrollScope = state.scrollScope
                // Runs case 13 while holding the scroll mutex at the given priority, so the
                // scrolling flag is set only while this mutation owns the mutex.
                mutex.mutateWith(scrollScope, secondArg as MutatePriority, SwitchedCoroutine(state, thirdArg, 13))
            }
            // Wraps the value and thirdArg together and passes them to the block in secondArg;
            // case 17 does the same with another index.
            15 -> (secondArg as suspend (Any?) -> Any?).invoke(IndexedFunction(8, value, thirdArg))
            16 -> {
                val node = secondArg as DraggableNode
                val onDragStopped = node.onDragStopped
                val velocity = (thirdArg as DragEvent.DragStopped).velocity
                // The velocity is negated when the node is reversed; for example velocity (3, -5)
                // on a reversed vertical node becomes (-3, 5), giving an amount of 5.
                val adjusted = velocity * (if (node.reverseDirection) -1.0f else 1.0f)
                val amount = if (node.orientation == Orientation.Vertical) adjusted.y else adjusted.x
                onDragStopped.invoke(value as CoroutineScope, amount)
            }
            17 -> (secondArg as suspend (Any?) -> Any?).invoke(IndexedFunction(9, value, thirdArg))
            18 -> {
                val logic = secondArg as ScrollingLogic
                // The latest scroll scope is stored before the block runs so that nested scroll
                // dispatch from inside the block uses this scope.
                logic.latestScrollScope = value as ScrollScope
                (thirdArg as suspend (Any?) -> Any?).invoke(logic.nestedScrollScope)
            }
            19 -> (firstArg as suspend PressGestureScope.(Offset) -> Unit)
                .invoke(secondArg as PressGestureScope, (thirdArg as PointerInputChange).position)
            20 -> {
                // join returns once the job finishes, whether it completed, failed or was
                // cancelled, so the block runs after it in every case.
                val scope = value as CoroutineScope
                (secondArg as Job).join()
                (thirdArg as suspend CoroutineScope.() -> Any?).invoke(scope)
            }
            21 -> {
                val connection = value as PooledConnection
                // Inside a caller's transaction nothing is synced; the method returns at once.
                if (connection.isInTransaction()) {
                    return Unit
                }
                val tracker = thirdArg as InvalidationTracker
                val states = tracker.tableStates
                val syncLock = states.syncLock
                // syncLock is held from here through the trigger transaction, so only one sync
                // runs at a time; it is released in the catch if the diff fails, otherwise in the
                // final finally.
                syncLock.lock()
                // Operations for the tables whose observed state changed since the last sync.
                var ops: Array<ObserveOp?>? = null
                try {
                    states.isSyncing = true
                    val lock = states.lock
                    lock.lock()
                    try {
                        // needsSync is cleared before diffing, so a request that finds no
                        // differences produces no ops and no transaction.
                        if (states.needsSync) {
                            states.needsSync = false
                            val length = states.tableObserversCount.size
                            val result = arrayOfNulls<ObserveOp>(length)
                            var changed = false
                            for (index in 0 until length) {
                                // Example: counts [2, 0, 0] against observed [false, false, true]
                                // yield [ADD, NO_OP, REMOVE] and leave the observed state [true,
                                // false, false].
                                val observed = states.tableObserversCount[index] > 0L
                                val observedStates = states.tableObservedState
                                if (observed != observedStates[index]) {
                                    observedStates[index] = observed
                                    result[index] = if (observed) ObserveOp.ADD else ObserveOp.REMOVE
                                    changed = true
                                } else {
                                    result[index] = ObserveOp.NO_OP
                                }
                            }
                            // ops stays null when no table changed, which skips the transaction
                            // below.
                            if (changed) {
                                ops = result
                            }
                        }
                    } finally {
                        // The inner lock guards only the counts and observed states during the
                        // diff; the transaction runs without it.
                        lock.unlock()
                    }
                } catch (e: Throwable) {
                    syncLock.unlock()
                    throw e
                }
                try {
                    if (ops != null && ops.isNotEmpty()) {
                        // All trigger changes for one sync run inside a single immediate
                        // transaction.
                        connection.withTransaction(
                            TransactionType.IMMEDIATE,
                            SyncTriggersBlock(ops, tracker, connection, null)
                        )
                    }
                } finally {
                    states.isSyncing = false
                    syncLock.unlock()
                }
            }
            22 -> {
                val worker = secondArg as ListenableWorker
                val wrapper = firstArg as WorkerWrapper
                val workSpec = wrapper.workSpec
                // For expedited work below API 31, a block runs first on the main thread
                // dispatcher, and startWork is called only after it finishes.
                if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = wrapper.workTaskExecutor.mainThreadExecutor
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        IndexedBlock(worker, workSpec, thirdArg, wrapper.appContext, null, 5)
                            as suspend CoroutineScope.() -> Any?
                    )
                }
                Logger.get().debug(WorkerExecution.TAG, "Starting work for " + workSpec.workerClassName)
                val future = worker.startWork()
                // This is the only case whose result is the awaited outcome of the work rather
                // than Unit.
                return WorkerExecution.awaitWithin(future, worker)
            }
            // Performs the screen actions with the content and compose states and a false flag.
            23 -> ScreenActions.perform(
                firstArg as ScreenAdViewModel,
                secondArg as ContentState,
                thirdArg as ComposeState,
                false
            )
            24 -> {
                val viewModel = firstArg as ScreenAdViewModel
                // The ad loads for the view model's screen name using the given context.
                viewModel.adLoader.load(
                    secondArg as Context,
                    AdScreen(viewModel.screenName),
                    AdLoadRequest(thirdArg as AdItem)
                )
            }
            25 -> {
                val holder = secondArg as Ref.ObjectRef<Any?>
                // The awaited value is stored in the shared holder, which the caller can read once
                // invoke returns.
                holder.element = (thirdArg as PendingValue).await()
            }
            26 -> {
                val scope = value as CoroutineScope
                val deferred = secondArg as CompletableDeferred<Any?>
                val block = thirdArg as suspend CoroutineScope.() -> Any?
                deferred.completeWith(runCatching { block(scope) })
            }
            27 -> {
                val controller = thirdArg as NetworkRequestConstraintController
                val connManager = controller.connManager
                val scope = value as ProducerScope<Any?>
                val request = (secondArg as Constraints).requiredNetworkRequest
                // Without a required network request the channel closes at once and the flow ends
                // with no emission.
                if (request == null) {
                    scope.close()
                    return Unit
                }
                // The job is launched in the producer scope, so it is cancelled when that scope
                // ends.
                val timeoutJob = scope.launch(
                    block = IndexedTask(controller, scope, null, 0) as suspend CoroutineScope.() -> Unit
                )
                val onConstraintState = IndexedFunction(23, timeoutJob, scope)
                val tryUnregister: () -> Any?
                if (Build.VERSION.SDK_INT >= 30) {
                    // On API 30 and above a shared callback is registered, and the returned
                    // function removes this listener from it.
                    tryUnregister = SharedNetworkCallback.addCallback(connManager, request, onConstraintState)
                } else {
                    val callback = NetworkStateCallback(onConstraintState)
                    val isRegistered = Ref.BooleanRef()
                    try {
                        Logger.get().debug(
                            ConstraintTracking.TAG,
                            "NetworkRequestConstraintController register callback"
                        )
                        // isRegistered turns true only after registration succeeds, so the
                        // unregister action can tell whether there is a callback to remove.
                        connManager.registerNetworkCallback(request, callback)
                        isRegistered.element = true
                    } catch (e: RuntimeException) {
                        val name = e.javaClass.name
                        // Only a rejected registration is tolerated; it is reported as an unmet constraint.
                        if (!name.endsWith("TooManyRequestsException", false)) {
                            throw e
                        }
                        Logger.get().debug(
                            ConstraintTracking.TAG,
                            "NetworkRequestConstraintController couldn't register callback",
                            e
                        )
                        // The collector is told the constraint is not met instead of the flow
                        // failing.
                        onConstraintState.invoke(ConstraintsNotMet(7))
                    }
                    tryUnregister = IndexedAction(isRegistered, connManager, callback, 5)
                }
                // Keeps the producer alive until the channel is closed or cancelled, then runs the
                // unregister action.
                scope.awaitClose(IndexedCallback(16, tryUnregister))
            }
            28 -> {
                val spec = secondArg as WorkSpec
                val tracker = firstArg as WorkConstraintsTracker
                // Only controllers that report a constraint for this spec are tracked, each
                // through a flow of its own constraint state.
                val flows = (tracker.controllers as ArrayList<ConstraintController>)
                    .filter { it.hasConstraint(spec) }
                    .map { it.track(spec.constraints) }
                val flowArray = flows.toList().toTypedArray<Flow<Any?>>()
                // distinctUntilChanged drops repeated equal combined states, so the collector sees
                // only changes.
                IndexedFlow(flowArray, 2).distinctUntilChanged().collect(IndexedCollector(5, thirdArg, spec))
            }
            else -> {
                // Any index not listed above, including negative ones, collects the activity view
                // model's events and forwards them for the activity.
                val viewModel = secondArg as ActivityViewModel
                viewModel.eventFlow.collect(
                    ForwardingCollector(IndexedCollector(7, viewModel, thirdArg as Activity), 15)
                )
            }
        }
        // Every case reaches this Unit except the early returns in cases 21 and 27, which also
        // return Unit, and case 22, which returns the work's result.
        return Unit
    }
}
