/*
 * Holds one step of a launch dialog sequence and tracks its progress in a shared ProcessState
 * field. Callers first use runIfNotStarted to evaluate checkConditions, which marks the step
 * SKIPPED when it declines. They then call run, which wraps the event callback in a dispatcher and
 * calls doWork. restoreFromBundle finishes a step from saved results instead of running it.
 */
package app.dialog.condition

import android.os.Bundle
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import dialog.events.DialogEvent
import java.util.concurrent.TimeUnit

abstract class BaseWorker {
    /**
     * Moves from NOT_STARTED to SKIPPED or STARTED, and then to FINISHED; only reset sets it back
     * to NOT_STARTED.
     */
    var state: ProcessState = ProcessState.NOT_STARTED

    abstract fun getWorkerClass(): Class<*>?
    abstract suspend fun checkConditions(condition: LaunchProcessCondition, missingConditions: List<BaseWorker>): Boolean
    abstract suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean

    open suspend fun onRunWithBundle(bundle: Bundle?) {}
    /**
     * Marks the step FINISHED after the hook returns, whatever the hook did with the bundle.
     */
    suspend fun restoreFromBundle(bundle: Bundle?) {
        onRunWithBundle(bundle)
        state = ProcessState.FINISHED
    }

    /**
     * The parameter named state is the event callback and shadows the field, so the field is
     * written as this.state.
     */
    suspend fun run(state: suspend (DialogEvent) -> Unit): Boolean {
        val loadingFlag = LoadingFlag()
        val dispatcher = SuspendLambdaDispatcher(
            loadingFlag,
            state
        )
        this.state = ProcessState.STARTED
        val result = this.doWork(dispatcher)
        // If doWork returns false or the flag was handled during dispatch, the step stays STARTED.
        if (result && !loadingFlag.handled)
            this.state = ProcessState.FINISHED
        return result
    }

    suspend fun runIfNotStarted(
        condition: LaunchProcessCondition,
        missingConditions: List<BaseWorker>
    ): Boolean {
        // Any state other than NOT_STARTED returns false, including SKIPPED and FINISHED, so a
        // step is evaluated once until reset.
        return if (this.state != ProcessState.NOT_STARTED) {
            false
        } else {
            val work = checkConditions(condition, missingConditions)
            if (!work) this.state = ProcessState.SKIPPED
            work
        }
    }

    open suspend fun onPrepare() {}
    open suspend fun reset() { state = ProcessState.NOT_STARTED }

    companion object {
        /** A one-time request of [workerClass] that starts after [delayMillis]. */
        fun createDelayedOneTimeWorker(workerClass: Class<out ListenableWorker>, delayMillis: Long): WorkRequest =
            OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .build()
    }
}
