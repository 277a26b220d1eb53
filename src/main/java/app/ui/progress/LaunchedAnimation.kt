/*
 * Hosts three coroutine bodies in one suspend lambda class, with classIndex choosing the body and
 * subject holding its target object. Index 0 runs AnimateToTarget for a LoadingState through a
 * MutateBlock built from the state's mutex. Index 1 performs a semantic vertical scroll for a
 * ScrollRequest and returns the y amount consumed. Index 2 settles a SheetState's anchors with a
 * fling velocity. invoke calls create to get a fresh copy and starts it with invokeSuspend; each
 * body uses label 0 for the first run and label 1 for its single resume point.
 */
package app.ui.progress

import accessibility.ScrollRequest
import anchors.SettleBlock
import continuations.ContinuationHandle
import coroutines.SuspendLambdaBase
import errors.Errors
import foundation.MutateBlock
import foundation.Priority
import geometry.OffsetValue
import intrinsics.SuspendMarker
import results.ResultChecks
import scopes.Builders
import scopes.Scope
import semantics.AxisRange
import semantics.SemanticsActions
import semantics.SemanticsProperties
import sheets.SheetState

class LaunchedAnimation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    var label: Int = 0

    val classIndex: Int

    val subject: Any?

    var delta: Float = 0f

    /**
     * Index 1 starts without a delta; create fills it in from the value argument of invoke.
     */
    constructor(request: ScrollRequest, completion: ContinuationHandle?) : super(2, completion) {
        classIndex = 1
        subject = request
    }

    constructor(subject: Any?, delta: Float, completion: ContinuationHandle?, classIndex: Int) : super(2, completion) {
        this.classIndex = classIndex
        this.subject = subject
        this.delta = delta
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classIndex) {
            0 -> return (create(p1 as Scope, p2 as ContinuationHandle) as LaunchedAnimation).invokeSuspend(Unit)
            1 -> {
                val value = (p1 as Number).toFloat()
                val completion = p2 as ContinuationHandle
                return (create(value, completion) as LaunchedAnimation).invokeSuspend(Unit)
            }
            else -> return (create(p1 as Scope, p2 as ContinuationHandle) as LaunchedAnimation).invokeSuspend(Unit)
        }
    }

    /**
     * Only index 1 reads value; indices 0 and 2 copy the stored delta and ignore value.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        when (classIndex) {
            0 -> return LaunchedAnimation(subject as LoadingState, delta, completion, 0)
            1 -> {
                val animation = LaunchedAnimation(subject as ScrollRequest, completion)
                animation.delta = (value as Number).toFloat()
                return animation
            }
            else -> return LaunchedAnimation(subject as SheetState, delta, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (classIndex) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val state = subject as LoadingState
                    val mutex = state.mutex
                    val block = AnimateToTarget(state, delta, null)
                    this.label = 1
                    val priority = Priority.Default
                    // If coroutineScope returns the suspension marker, the coroutine yields here
                    // and later resumes with label 1, which then ends with Unit.
                    if (Builders.coroutineScope(MutateBlock(priority, mutex, block, null), this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val request = subject as ScrollRequest
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val amount = delta
                    val config = request.node.config
                    val key = SemanticsActions.scrollByOffset
                    // The scrollByOffset action must be present in the node's semantics config;
                    // otherwise an IllegalStateException with "Required value was null." is
                    // thrown.
                    val action = config.entries.get(key)
                    val scrollBy = action as Function2<Any?, Any?, Any?>?
                        ?: throw Errors.illegalState("Required value was null.")
                    val range = request.node.config.read(SemanticsProperties.verticalScrollRange) as AxisRange
                    // Scroll by (0, amount).
                    val packed = (0.0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xffffffffL)
                    // Packing puts x in the high 32 bits and y in the low 32 bits; for amount 120f
                    // the high word is 0 because 0.0f has raw bits 0, and the low word holds the
                    // bits of 120f.
                    val offset = OffsetValue(packed)
                    this.label = 1
                    outcome = scrollBy.invoke(offset, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // Whether the action returned directly or resumed later, the outcome is an
                // OffsetValue, and its low 32 bits are decoded as the y distance actually
                // consumed.
                val consumedY = Float.fromBits(((outcome as OffsetValue).packed and 0xffffffffL).toInt())
                return consumedY
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val sheetState = subject as SheetState
                    val velocity = delta
                    this.label = 1
                    val anchors = sheetState.anchorState
                    val current = anchors.currentValue.value
                    // The target anchor is computed from requireOffset(), the fling velocity and
                    // the current anchor value.
                    val target = anchors.computeTarget(anchors.requireOffset(), velocity, current)
                    var dragResult: Any?
                    if (anchors.confirmValueChange.invoke(target) as Boolean) {
                        val settle = SettleBlock(anchors, velocity, null)
                        dragResult = anchors.anchoredDrag(target, Priority.Default, settle, this)
                        if (dragResult != suspended) {
                            dragResult = Unit
                        }
                        if (dragResult != suspended) {
                            dragResult = Unit
                        }
                    } else {
                        val settle = SettleBlock(anchors, velocity, null)
                        dragResult = anchors.anchoredDrag(current, Priority.Default, settle, this)
                        if (dragResult != suspended) {
                            dragResult = Unit
                        }
                        if (dragResult != suspended) {
                            dragResult = Unit
                        }
                    }
                    // Only the suspension marker leaves early here; a direct completion of
                    // anchoredDrag has already been mapped to Unit.
                    if ((if (dragResult != suspended) Unit else dragResult) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
