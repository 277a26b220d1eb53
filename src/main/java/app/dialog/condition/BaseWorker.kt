package app.dialog.condition

import android.os.Bundle
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.suspend.StateSuspendLambda

/**
 * Lifecycle: NOT_STARTED, then SKIPPED or STARTED, then FINISHED. Only reset() returns it to
 * NOT_STARTED.
 */
abstract class BaseWorker {
    private var state: AuthState = AuthState.NOT_STARTED

    abstract fun getWorkerClass(): Class<*>?
    abstract suspend fun checkConditions(condition: LaunchProcessCondition, missingConditions: List<MissingLaunchProcessCondition>): Boolean
    abstract suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean

    open suspend fun onRunWithBundle(bundle: Bundle?) {}
    suspend fun restoreFromBundle(bundle: Bundle?) {
        onRunWithBundle(bundle)
        // A restored run counts as done, whatever onRunWithBundle did with the bundle.
        state = AuthState.FINISHED
    }

    suspend fun run(state: StateSuspendLambda): Boolean {
        val loadingFlag = LoadingFlag()
        val dispatcher = SuspendLambdaDispatcher(
            loadingFlag,
            state
        )
        this.state = AuthState.STARTED
        val result = this.doWork(dispatcher)
        // Stays STARTED if doWork returned false or the dispatcher marked the flag handled.
        if (result && !loadingFlag.handled)
            this.state = AuthState.FINISHED
        return result
    }

    suspend fun runIfNotStarted(
        condition: LaunchProcessCondition,
        missingConditions: List<MissingLaunchProcessCondition>
    ): Boolean {
        // Once it has left NOT_STARTED, this returns false without rechecking conditions.
        return if (this.state != AuthState.NOT_STARTED) {
            false
        } else {
            val work = checkConditions(condition, missingConditions)
            if (!work) this.state = AuthState.SKIPPED
            work
        }
    }

    open suspend fun onPrepare() {}
    open suspend fun reset() { state = AuthState.NOT_STARTED }

}
