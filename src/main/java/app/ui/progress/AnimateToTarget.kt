/*
 * Suspend lambda that animates a LoadingState's animatable value from its current reading to a
 * fixed target, written as a label-driven state machine.
 */
package app.ui.progress

import animation.AnimationSpecs
import callbacks.StateUpdateBlock
import continuations.ContinuationHandle
import coroutines.SuspendLambdaBase
import intrinsics.SuspendMarker
import results.ResultChecks

class AnimateToTarget(
    val state: LoadingState,
    val target: Float,
    completion: ContinuationHandle?
) : SuspendLambdaBase(1, completion), Function1<Any?, Any?> {

    var label: Int = 0

    /**
     * Each invoke builds a fresh instance bound to the given continuation, so one object never
     * runs twice.
     */
    override fun invoke(completion: Any?): Any? {
        return AnimateToTarget(state, target, completion as ContinuationHandle).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means the animation suspended once and is now resuming; any other nonzero label
        // is an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val loadingState = state
            val start = loadingState.animatable.floatValue
            val onFrame = StateUpdateBlock(loadingState, 3)
            this.label = 1
            if (AnimationSpecs.animate(start, target, null, onFrame, this, 12) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
