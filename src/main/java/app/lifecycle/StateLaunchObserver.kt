/*
 * Bridges lifecycle events to a repeating coroutine. At startEvent it launches block under the
 * mutex and stores the job. At cancelEvent it cancels and clears that job. At ON_DESTROY it
 * resumes the continuation the caller is waiting on.
 */
package app.lifecycle

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class StateLaunchObserver(
    private val startEvent: LifecycleEvent,
    private val launchedJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelEvent: LifecycleEvent,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        if (event == startEvent) {
            // The mutex keeps a new run of block from overlapping one that is still finishing
            // after cancellation.
            launchedJob.element = scope.launch {
                mutex.withLock {
                    coroutineScope(block)
                }
            }
            // A start event is handled only as a start, even if it also equals cancelEvent or
            // ON_DESTROY.
            return
        }
        if (event == cancelEvent) {
            launchedJob.element?.cancel(null)
            // Clearing the reference means a repeated cancel event does nothing.
            launchedJob.element = null
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}
