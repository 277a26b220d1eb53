/*
 * Three-argument suspending callback that takes a source and a packed offset. It launches one job
 * in the captured scope with the start position, waits for the source's Boolean result, and then
 * launches a second job with that answer. invoke builds a fresh instance, fills in source and
 * position, then runs invokeSuspend, whose label records whether the wait has been started. The
 * instance on which invoke is called serves only to hold scope, textState and layoutCache.
 */
package app.callbacks

import app.coroutine.ActionBlock
import app.ui.ContinuationTask
import app.flow2.StateSource
import d2.Offset
import da.CoroutineUtils
import f0.LayoutCache
import app.state.MutableValue
import m30.Continuation
import n30.CoroutineSingletons
import o30.SuspendLambda
import app.callback.TriFunction
import x60.CoroutineBuilders
import x60.CoroutineScopeHolder

class StateSuspendLambda(
    val scope: CoroutineScopeHolder,
    val textState: MutableValue,
    val layoutCache: LayoutCache,
    completion: Continuation<*>?
) : SuspendLambda(3, completion),
    TriFunction {

    /**
     * Set by invoke before invokeSuspend runs; reading it on an instance built any other way
     * throws.
     */
    lateinit var source: StateSource
    var position: Long = 0L
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val coroutineScope = scope
        var outcome = result

        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)

                val source = source
                val startPosition = position

                // launch starts the job without waiting for it, so the job runs alongside the wait
                // below rather than before it.
                CoroutineBuilders.launch(
                    coroutineScope,
                    null,
                    null,
                    ActionBlock(
                        textState,
                        startPosition,
                        layoutCache,
                        null,
                        5
                    ),
                    3
                )

                // Set before awaiting, so that a resume skips the first launch and goes straight
                // to handling the result.
                label = 1
                outcome = source.awaitResult(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // On resume, result holds the awaited value, and a failure is rethrown here.
            1 -> {
                CoroutineUtils.throwOnFailure(result)
            }
            else ->
                error(
                    "call to 'resume' before 'invoke' with coroutine"
                )
        }

        // Reached either straight after an immediate result or after a resume. The value must be a
        // Boolean, or the cast throws.
        val applyRequested = outcome as Boolean

        CoroutineBuilders.launch(
            coroutineScope,
            null,
            null,
            ContinuationTask(
                textState,
                applyRequested,
                layoutCache,
                null
            ),
            3
        )

        return Unit
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val source = p1 as StateSource
        // Only the packed Long of the Offset is kept, stored as position.
        val value = (p2 as Offset).packedValue
        val completion = p3 as Continuation<*>
        val invocation = StateSuspendLambda(scope, textState, layoutCache, completion)
        invocation.source = source
        invocation.position = value
        return invocation.invokeSuspend(Unit)
    }
}
