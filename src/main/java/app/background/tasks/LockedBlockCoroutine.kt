/*
 * Runs a suspending block as a state-machine coroutine that installs a new Mutation on a guard,
 * holds the guard's lock while the block runs, and then releases it. invoke builds a fresh copy
 * through create and starts it, and step records how far that copy has got. Step 0 creates the
 * mutation and requests the lock, step 1 resumes after the lock was acquired while suspended, and
 * step 2 resumes after the block itself suspended. saved, savedLabel, savedStateRef, recv and
 * innerMutex carry values across suspensions, and their meaning depends on step.
 */
package app.background.tasks

import coroutines.CoroutineJob
import coroutines.JobKey
import coroutines.Scope
import locking.SuspendLock
import markers.SuspendMarker
import results.ResultChecks
import resumption.Resumable
import suspending.SuspendBlock

/**
 * Runs [body] with [label] as a new mutation of [stateRef] while holding the guard's lock.
 */
class LockedBlockCoroutine(
    @JvmField val owner: MutationPriority,
    @JvmField val stateRef: MutationGuard,
    body: (Any?, Any?) -> Any?,
    @JvmField val label: Any?,
    completion: Resumable?
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the body while waiting for the lock (step 1) and the guard once the block runs (step
     * 2).
     */
    @JvmField var saved: Any? = null
    @JvmField var savedLabel: Any? = null
    @JvmField var savedStateRef: MutationGuard? = null
    @JvmField var step: Int = 0
    /**
     * Holds the Scope given to create until step 0 replaces it with the Mutation.
     */
    @JvmField var recv: Any? = null
    @JvmField var innerMutex: SuspendLock? = null
    @JvmField val body: SuspendBlock = body as SuspendBlock

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Scope, p2 as Resumable) as LockedBlockCoroutine).invokeSuspend(Unit)
    }

    /**
     * Each start gets its own copy, so per-run fields are not shared between runs; value becomes
     * recv and must be a Scope for step 0.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        val block = body
        val nextLabel = label
        @Suppress("UNCHECKED_CAST")
        val copy = LockedBlockCoroutine(owner, stateRef, block as (Any?, Any?) -> Any?, nextLabel, completion)
        copy.recv = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        val guard: MutationGuard
        val lock: SuspendLock
        val mutation: Mutation
        var failure: Throwable? = null
        // Resuming after the block suspended: a failure result is captured instead of thrown, so
        // the cleanup below still runs before it is rethrown.
        if (step == 2) {
            guard = saved as MutationGuard
            lock = innerMutex as SuspendLock
            mutation = recv as Mutation
            try {
                ResultChecks.throwOnFailure(outcome)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            val nextLabel: Any?
            val nextBody: Any?
            if (step == 1) {
                guard = savedStateRef!!
                nextLabel = savedLabel
                nextBody = saved as (Any?, Any?) -> Any?
                lock = innerMutex as SuspendLock
                mutation = recv as Mutation
                ResultChecks.throwOnFailure(outcome)
            } else if (step == 0) {
                ResultChecks.throwOnFailure(outcome)
                // The scope's context must hold a job; a missing one fails with
                // NullPointerException at the !! before anything is installed.
                val job = (recv as Scope).context()[JobKey.instance]!! as CoroutineJob
                mutation = Mutation(owner, job)
                guard = stateRef
                // The mutation is installed on the guard before the lock is requested.
                MutationGuard.replaceMutation(guard, mutation)
                val guardLock = guard.lock
                recv = mutation
                innerMutex = guardLock
                saved = body
                savedLabel = label
                nextLabel = label
                savedStateRef = guard
                // step is set before the lock call so that a resume after an asynchronous
                // acquisition enters the step 1 branch.
                step = 1
                if (guardLock.lock(null, this) === suspended) {
                    return suspended
                }
                lock = guardLock
                nextBody = body
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            var value: Any? = null
            try {
                recv = mutation
                innerMutex = lock
                saved = guard
                savedLabel = null
                savedStateRef = null
                // step becomes 2 before the block runs, so a resume after the block suspends goes
                // straight to the cleanup path.
                step = 2
                @Suppress("UNCHECKED_CAST")
                value = (nextBody as (Any?, Any?) -> Any?).invoke(nextLabel, this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null) {
                if (value === suspended) {
                    return suspended
                }
                outcome = value
            }
        }
        // Clear the current mutation if it is still ours, then release the lock
        try {
            val current = guard.current
            // Retries compareAndSet while the current value is still this mutation; if another
            // mutation has replaced it, the loop stops and leaves it in place.
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
        } finally {
            // The unlock sits in finally, so it runs even if clearing the mutation throws.
            lock.unlock(null)
        }
        // A failure from the block is rethrown only after the lock has been released.
        if (failure != null) {
            throw failure
        }
        return outcome
    }
}
