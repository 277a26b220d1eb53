// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import app.async.CoroutineBuilders
import app.async.CoroutineScopeHolder
import app.coroutine.ClassifierLambda
import app.badge.flow.Collector
import app.suspend2.InitialRefreshPolicy
import app.results.CoroutineUtils
import app.state.dispatcherOf
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one of three suspend bodies, chosen by caseIndex, as a coroutine state machine. The label
 * and receiver fields carry progress and the captured argument across suspensions. invoke makes a
 * fresh instance through create, which stores the first argument as receiver, then starts it with
 * a Unit result. Case 0 dispatches a frame callback through the context's dispatcher for as long
 * as the scope is active, then returns Unit. Case 1 emits Unit to a collector, then waits a minute
 * and emits again, without end. Any other case emits one Boolean telling whether the resumed
 * policy is LAUNCH_INITIAL_REFRESH.
 */
class LoopingSuspendLambda(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 means not yet started, and each case sets it just before a call that may
     * suspend, so invokeSuspend can continue from the right place.
     */
    @JvmField var label: Int = 0

    /**
     * Argument passed to invoke: a CoroutineScopeHolder for case 0 and a Collector otherwise; it
     * is stored again before each suspension.
     */
    @JvmField var receiver: Any? = null

    /**
     * Each call runs on a new instance, so this object only acts as a template holding caseIndex.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            0 -> (create(p1, p2 as Continuation<*>) as LoopingSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> {
                (create(p1, p2 as Continuation<*>) as LoopingSuspendLambda).invokeSuspend(Result.success(Unit))
                // Case 1 returns COROUTINE_SUSPENDED whatever the body returned; that body only
                // returns this value or throws, because its loop has no exit.
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2 as Continuation<*>) as LoopingSuspendLambda).invokeSuspend(Result.success(Unit))
        }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = LoopingSuspendLambda(2, caseIndex, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val scope: CoroutineScopeHolder
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = receiver as CoroutineScopeHolder
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = receiver as CoroutineScopeHolder
                }
                // Checked again after every resume, so the loop ends with Unit once the scope is
                // no longer active.
                while (CoroutineBuilders.isActive(scope.scope())) {
                    val frameCallback = ClassifierLambda(26)
                    receiver = scope
                    label = 1
                    if (dispatcherOf(context).dispatch(frameCallback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                val collector: Collector
                // Label 1 resumes after an emit and goes straight into the delay loop; labels 0
                // and 2 first emit and then join it.
                if (label == 1) {
                    collector = receiver as Collector
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    if (label == 0) {
                        CoroutineUtils.throwOnFailure(result)
                        collector = receiver as Collector
                    } else if (label == 2) {
                        collector = receiver as Collector
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver = collector
                    label = 1
                    if (collector.emit(Unit, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Emits once a minute until the collector suspends.
                while (true) {
                    // Each pass waits 60000 ms under label 2, then emits under label 1, so the
                    // order is emit, wait, emit, wait.
                    val delayMillis = TimeUnit.MINUTES.toMillis(1L)
                    receiver = collector
                    label = 2
                    if (CoroutineBuilders.delay(delayMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    receiver = collector
                    label = 1
                    if (collector.emit(Unit, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            else -> {
                val collector: Collector
                val policy: InitialRefreshPolicy?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    collector = receiver as Collector
                    CoroutineUtils.throwOnFailure(result)
                    // On a resume at label 1 the result value is read as the policy; a null result
                    // gives null.
                    policy = result.getOrNull() as InitialRefreshPolicy?
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    collector = receiver as Collector
                    // On first entry there is no policy yet, so shouldLaunch is false and false is
                    // emitted.
                    policy = null
                }
                val shouldLaunch = policy == InitialRefreshPolicy.LAUNCH_INITIAL_REFRESH
                receiver = null
                label = 2
                if (collector.emit(shouldLaunch, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
