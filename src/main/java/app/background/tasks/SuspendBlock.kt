/*
 * Wraps several unrelated pieces of suspend work behind one function-typed class. Each secondary
 * constructor captures its arguments in a lambda that casts the invoke receiver to the type that
 * work needs and forwards everything to one private top-level function. The work covers
 * mutex-guarded mutations with owner priority, following or unfollowing a topic from three view
 * models, re-emitting a value when Compose state it read changes, reacting to a paging load state,
 * watching the animator duration scale setting, and two image decode steps. A receiver of the
 * wrong type fails with ClassCastException only when invoke runs.
 */
package app.background.tasks

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import card.TopicCard
import com.google.android.gms.internal.measurement.z3_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.TrackingParameter
import follow.addTopic
import followerror.FollowFailure
import followresult.FollowCompletion
import ids.TopicId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import message.ToastMessage
import mutator.PriorityMutationLock
import mutator.PriorityMutationOwner
import params.TopicParameter
import refresh.RefreshFinished
import refresh.RefreshState
import snackbar.MessageHost
import tab.TabTopicViewModel
import tab.TopicToggle
import toast.fromResource
import topic.Topic
import topicdetail.TopicAction
import topicdetail.TopicDetailViewModel
import topiclist.TopicListFailure
import topiclist.TopicListViewModel

/**
 * Suspend body invoked with the coroutine's receiver; each constructor selects the work it runs.
 */
class SuspendBlock private constructor(
    private val body: suspend (Any?) -> Any?
) : suspend (Any?) -> Any? {

    /**
     * The receiver must be a FlowCollector of Float. observeAnimatorScale emits once per element
     * received on channel, so nothing is emitted unless something sends to it.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: z3_2,
        channel: Channel<*>,
        context: Context
    ) : this({ receiver ->
        @Suppress("UNCHECKED_CAST")
        observeAnimatorScale(receiver as FlowCollector<Float>, resolver, uri, observer, channel, context)
    })

    /**
     * The receiver must be the CoroutineScope whose Job becomes the mutation owner, and block runs
     * while lock.mutex is held.
     */
    constructor(
        priority: MutationPriority,
        lock: MutationLock,
        block: suspend () -> Any?
    ) : this({ receiver ->
        mutateExclusively(receiver as CoroutineScope, priority, lock, block)
    })

    /**
     * Same receiver rule as the constructor above, but here a caller of lower priority than the
     * running owner is refused instead of taking over.
     */
    constructor(
        priority: MutationPriority,
        lock: PriorityMutationLock,
        block: suspend () -> Any?
    ) : this({ receiver ->
        mutateWithPriority(receiver as CoroutineScope, priority, lock, block)
    })

    constructor(
        owner: Any?,
        target: Any?,
        parameter: TrackingParameter,
        kind: Int
    ) : this({
        // The receiver is ignored here. kind 1 selects the tab screen, 4 the topic list, and any
        // other value the detail screen. owner and target are cast to match that choice, so a
        // mismatched pair fails at invoke.
        when (kind) {
            1 -> toggleTabTopic(owner as TabTopicViewModel, target as TopicToggle, parameter)
            4 -> toggleListedTopic(owner as TopicListViewModel, target as TopicCard, parameter)
            else -> toggleDetailTopic(owner as TopicDetailViewModel, target as TopicAction, parameter)
        }
    })

    /**
     * The receiver must be a FlowCollector. The call never returns normally because emitSnapshots
     * loops until it is cancelled or throws.
     */
    constructor(block: () -> Any?) : this({ receiver ->
        @Suppress("UNCHECKED_CAST")
        emitSnapshots(receiver as FlowCollector<Any?>, block)
    })

    constructor(
        items: s8.b_2,
        messageHost: MessageHost,
        refreshState: RefreshState,
        onRefreshed: () -> Unit,
        isRefreshing: MutableState<Boolean>,
        isPullRefreshing: MutableState<Boolean>,
        hasLoadedItems: MutableState<Boolean>
    ) : this({
        // The receiver is ignored. The MutableState objects are written directly, so the caller's
        // UI observes the changes.
        handleRefreshState(
            items, messageHost, refreshState, onRefreshed,
            isRefreshing, isPullRefreshing, hasLoadedItems
        )
    })

    constructor(
        interceptor: ua.g_2,
        sourceRef: Ref.ObjectRef<*>,
        registryRef: Ref.ObjectRef<*>,
        request: za.i_2,
        data: Any?,
        optionsRef: Ref.ObjectRef<*>,
        listener: oa.c_2
    ) : this({
        // The refs are dereferenced when the body runs, not when it is built, so values assigned
        // to their element fields in between are the ones used.
        decodeSource(interceptor, sourceRef, registryRef, request, data, optionsRef, listener)
    })

    constructor(
        interceptor: ua.g_2,
        request: za.i_2,
        data: Any?,
        options: za.l,
        listener: oa.c_2,
        cacheKey: xa.a_2?,
        chain: ua.i_2?
    ) : this({
        executeAndCache(interceptor, request, data, options, listener, cacheKey, chain)
    })

    override suspend fun invoke(receiver: Any?): Any? = body(receiver)
}

/**
 * The !! throws if the scope's context carries no Job. MutationLock.claim runs before the mutex is
 * awaited, and block runs while the mutex is held.
 */
private suspend fun mutateExclusively(
    scope: CoroutineScope,
    priority: MutationPriority,
    lock: MutationLock,
    block: suspend () -> Any?
): Any? {
    val owner = MutationOwner(priority, scope.coroutineContext[Job]!!)
    MutationLock.claim(lock, owner)
    return lock.mutex.withLock {
        try {
            block()
        } finally {
            // This clears the owner only if it is still this one, so an owner that has already
            // replaced it is not erased.
            lock.currentOwner.compareAndSet(owner, null)
        }
    }
}

private suspend fun mutateWithPriority(
    scope: CoroutineScope,
    priority: MutationPriority,
    lock: PriorityMutationLock,
    block: suspend () -> Any?
): Any? {
    val owner = PriorityMutationOwner(priority, scope.coroutineContext[Job]!!)
    val owners = lock.currentOwner
    // Take over from the running mutation unless it has a higher priority
    while (true) {
        // The loop retries whenever another caller swaps the owner between get and compareAndSet.
        // For example, if the current owner's priority compares greater, this call throws
        // CancellationException and never touches the mutex. Otherwise the old owner's job is
        // cancelled after the swap, and this call waits for the mutex until that job releases it.
        val current = owners.get()
        if (current != null && owner.priority < current.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (owners.compareAndSet(current, owner)) {
            current?.job?.cancel(null)
            break
        }
    }
    return lock.mutex.withLock {
        try {
            block()
        } finally {
            // This compare-and-set leaves a newer owner in place.
            owners.compareAndSet(owner, null)
        }
    }
}

/**
 * Follows the topic when toggle.followed is false and unfollows it otherwise. After a successful
 * add, the follow flag is read; its value goes to FollowCompletion on the main dispatcher, or a
 * read failure runs FollowFailure there. refresh and sync then run whether or not the flag read
 * succeeded. A failed add or remove goes to errorReporter.
 */
private suspend fun toggleTabTopic(
    viewModel: TabTopicViewModel,
    toggle: TopicToggle,
    parameter: TrackingParameter
) {
    val errorReporter = viewModel.errorReporter
    // The pending topic is cleared before any add or remove starts.
    viewModel.pendingTopic.value = null
    val current = toggle.topic
    if (!toggle.followed) {
        // A new Topic is built with a fresh TopicId and the same fixed four boolean flags used by
        // the other two toggles.
        val topic = Topic(TopicId(current.id.value), current.name, true, true, false, true)
        val added = viewModel.topicAdder.addTopic(topic)
        if (added.isSuccess) {
            val flag = viewModel.followFlagReader.read()
            if (flag.isSuccess) {
                withContext(
                    Dispatchers.Main,
                    FollowCompletion(flag.getOrThrow(), viewModel, topic, null, 1)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            if (flag.exceptionOrNull() != null) {
                withContext(
                    Dispatchers.Main,
                    FollowFailure(viewModel, parameter, null, 2) as suspend CoroutineScope.() -> Any?
                )
            }
            viewModel.topicRefresher.refresh()
            viewModel.topicRefresher.sync()
        }
        if (added.exceptionOrNull() != null) {
            errorReporter.report(parameter, null)
        }
        // This return keeps the follow path from falling through to the remove.
        return
    }
    val removed = viewModel.topicRemover.remove(TopicId(current.id.value))
    if (removed.isSuccess) {
        viewModel.topicRefresher.refresh()
        viewModel.topicRefresher.sync()
    }
    if (removed.exceptionOrNull() != null) {
        errorReporter.report(parameter, null)
    }
}

/**
 * Membership in the view model's current topic list decides the action, not a flag on the card: a
 * matching id means unfollow. Each failure runs TopicListFailure on the main dispatcher with a
 * distinct last argument: 0 for remove, 1 for the flag read, 2 for add. The remove or add Result
 * is returned, and invoke passes it back.
 */
private suspend fun toggleListedTopic(
    viewModel: TopicListViewModel,
    card: TopicCard,
    parameter: TrackingParameter
): Result<Unit> {
    // The casts throw if the list holds other types. An empty list, or no matching id, leads to
    // follow.
    val listed = (viewModel.state.topics.value as Iterable<*>)
        .firstOrNull { (it as Topic).id.value == card.topic().topicId() }
    if (listed != null) {
        val removed = viewModel.topicRemover.remove(TopicId(card.topic().topicId()))
        if (removed.isSuccess) {
            viewModel.topicRefresher.refresh()
            viewModel.topicRefresher.sync()
        }
        if (removed.exceptionOrNull() != null) {
            withContext(
                Dispatchers.Main,
                TopicListFailure(viewModel, parameter, null, 0) as suspend CoroutineScope.() -> Any?
            )
        }
        return removed
    }
    val topic = Topic(TopicId(card.topic().topicId()), card.topicName(), true, true, false, true)
    val added = viewModel.topicAdder.addTopic(topic)
    if (added.isSuccess) {
        val flag = viewModel.followFlagReader.read()
        if (flag.isSuccess) {
            withContext(
                Dispatchers.Main,
                FollowCompletion(flag.getOrThrow(), viewModel, topic, null, 3)
                    as suspend CoroutineScope.() -> Any?
            )
        }
        if (flag.exceptionOrNull() != null) {
            withContext(
                Dispatchers.Main,
                TopicListFailure(viewModel, parameter, null, 1) as suspend CoroutineScope.() -> Any?
            )
        }
        viewModel.topicRefresher.refresh()
        viewModel.topicRefresher.sync()
    }
    if (added.exceptionOrNull() != null) {
        withContext(
            Dispatchers.Main,
            TopicListFailure(viewModel, parameter, null, 2) as suspend CoroutineScope.() -> Any?
        )
    }
    return added
}

/**
 * It emits null to promptTopic before acting. After a successful add and flag read, the topic is
 * emitted to promptTopic when the flag is true and stored in followedTopic when it is false. Every
 * failure is reported through errorReporter. parameter must be a TopicParameter, or the cast
 * throws before anything else runs.
 */
private suspend fun toggleDetailTopic(
    viewModel: TopicDetailViewModel,
    action: TopicAction,
    parameter: TrackingParameter
) {
    val topicParameter = parameter as TopicParameter
    val errorReporter = viewModel.errorReporter
    viewModel.promptTopic.emit(null)
    val entry = action.entry
    if (action.followed) {
        val removed = viewModel.topicRemover.remove(TopicId(entry.source.id))
        if (removed.isSuccess) {
            viewModel.topicRefresher.refresh()
            viewModel.topicRefresher.sync()
        }
        if (removed.exceptionOrNull() != null) {
            errorReporter.report(topicParameter, null)
        }
        return
    }
    val topic = Topic(TopicId(entry.source.id), entry.name, true, true, false, true)
    val added = viewModel.topicAdder.addTopic(topic)
    if (added.isSuccess) {
        val flag = viewModel.followFlagReader.read()
        if (flag.isSuccess) {
            if (flag.getOrThrow()) {
                viewModel.promptTopic.emit(topic)
            } else {
                viewModel.followedTopic.value = topic
            }
        }
        if (flag.exceptionOrNull() != null) {
            viewModel.errorReporter.report(topicParameter, null)
        }
        viewModel.topicRefresher.refresh()
        viewModel.topicRefresher.sync()
    }
    if (added.exceptionOrNull() != null) {
        errorReporter.report(topicParameter, null)
    }
}

// Emits the block's value again whenever an applied snapshot changes a state object it read
private suspend fun emitSnapshots(collector: FlowCollector<Any?>, block: () -> Any?): Nothing {
    // readSet collects every state object that block reads inside the read-only snapshot.
    val readSet = MutableScatterSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    // The channel is UNLIMITED, so trySend from the apply observer never drops a change set.
    val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
    // The observer is registered before the first read, so changes applied during that read are
    // queued too.
    val applyHandle = Snapshot.registerApplyObserver { changed, _ -> appliedChanges.trySend(changed) }
    try {
        var lastValue = Snapshot.takeSnapshot(readObserver).run {
            try {
                enter(block)
            } finally {
                dispose()
            }
        }
        collector.emit(lastValue)
        while (true) {
            var found = false
            var changedObjects = appliedChanges.receive()
            // After the first blocking receive, every queued change set is drained, so a burst of
            // applies causes at most one rerun. For example, with three sets queued and only the
            // second touching readSet, found becomes true and block runs once.
            while (true) {
                found = found || readSet.any { it in changedObjects }
                changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
            }
            if (found) {
                // readSet is cleared before the rerun, so state read only by earlier runs no
                // longer triggers reruns.
                readSet.clear()
                val newValue = Snapshot.takeSnapshot(readObserver).run {
                    try {
                        enter(block)
                    } finally {
                        dispose()
                    }
                }
                // An equal value is not emitted again. lastValue tracks only emitted values.
                if (newValue != lastValue) {
                    collector.emit(newValue)
                    lastValue = newValue
                }
            }
        }
    } finally {
        // This runs on cancellation, which is the only exit from the loop apart from an exception
        // thrown by block or emit.
        applyHandle.dispose()
    }
}

private suspend fun decodeSource(
    interceptor: ua.g_2,
    sourceRef: Ref.ObjectRef<*>,
    registryRef: Ref.ObjectRef<*>,
    request: za.i_2,
    data: Any?,
    optionsRef: Ref.ObjectRef<*>,
    listener: oa.c_2
): Any? = ua.g_2.a(
    interceptor,
    sourceRef.element as ta.n_2,
    registryRef.element as oa.b_2,
    request,
    data,
    optionsRef.element as za.l,
    listener
)

/**
 * The image result is produced first. The remaining steps only manage the callbacks registration
 * and may store the bitmap in memory.
 */
private suspend fun executeAndCache(
    interceptor: ua.g_2,
    request: za.i_2,
    data: Any?,
    options: za.l,
    listener: oa.c_2,
    cacheKey: xa.a_2?,
    chain: ua.i_2?
): Any {
    val result = ua.g_2.b(interceptor, request, data, options, listener) as ua.a_2
    val callbacks = interceptor.b
    // Register for memory callbacks while the image loader is alive, otherwise shut them down
    synchronized(callbacks) {
        val imageLoader = callbacks.d.get() as oa.i_2?
        if (imageLoader != null) {
            if (callbacks.e == null) {
                val context = imageLoader.a
                callbacks.e = context
                context.registerComponentCallbacks(callbacks)
            }
        } else {
            callbacks.b()
        }
    }
    val cacheService = interceptor.d
    var isCached = false
    // The memory write needs request.n.e to be true, a memory cache, a cacheKey, and a result
    // drawable that is a BitmapDrawable with a bitmap. If any of these is missing, isCached stays
    // false.
    if (request.n.e) {
        val memoryCache = (cacheService.d as oa.i_2).c.value as xa.c_2?
        if (memoryCache != null && cacheKey != null) {
            val bitmap = (result.a as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                val extras = LinkedHashMap<String, Any>()
                // The sampled flag is always stored, and the disk cache key is added only when it
                // is non-null.
                extras["coil#is_sampled"] = result.b
                val diskCacheKey = result.d
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                memoryCache.a.f(xa.a_2(cacheKey.d, jk.t1_2.N(cacheKey.e)), bitmap, jk.t1_2.N(extras))
                isCached = true
            }
        }
    }
    // cacheKey is reported only when the write happened. The last argument is true only when chain
    // exists and its b is true.
    return za.o_2(
        result.a,
        request,
        result.c,
        if (isCached) cacheKey else null,
        result.d,
        result.b,
        chain != null && chain.b
    )
}

/**
 * Reads items.e().a in four independent checks, so more than one can apply in a single call.
 */
private suspend fun handleRefreshState(
    items: s8.b_2,
    messageHost: MessageHost,
    refreshState: RefreshState,
    onRefreshed: () -> Unit,
    isRefreshing: MutableState<Boolean>,
    isPullRefreshing: MutableState<Boolean>,
    hasLoadedItems: MutableState<Boolean>
) {
    if (items.e().a is r8.t_2 && (isRefreshing.value || isPullRefreshing.value)) {
        messageHost.show(ToastMessage.fromResource(R.string.toast_no_update))
    }
    // Both refresh flags are cleared for every state except r8.u_2.
    if (items.e().a !is r8.u_2) {
        isPullRefreshing.value = false
        isRefreshing.value = false
    }
    // hasLoadedItems is only ever set to true here, once an r8.v_2 state arrives with a nonzero
    // items.c(). Nothing in this function resets it.
    if (items.e().a is r8.v_2 && items.c() != 0) {
        hasLoadedItems.value = true
    }
    if (items.e().a is r8.v_2) {
        // onRefreshed runs on every call that sees r8.v_2 while refreshState is an unhandled
        // RefreshFinished.
        if (refreshState is RefreshFinished && !refreshState.handled) {
            onRefreshed()
        }
    }
}

private suspend fun observeAnimatorScale(
    collector: FlowCollector<Float>,
    resolver: ContentResolver,
    uri: Uri,
    observer: z3_2,
    channel: Channel<*>,
    context: Context
) {
    // The observer is registered before the loop, and the finally block unregisters it on normal
    // end, failure, or cancellation.
    resolver.registerContentObserver(uri, false, observer)
    try {
        // The channel elements themselves are ignored. Each one triggers a fresh read of the
        // global setting, which falls back to 1.0f when the setting is absent, and the loop ends
        // when the channel is closed.
        for (change in channel) {
            collector.emit(
                Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
            )
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}
