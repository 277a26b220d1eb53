/*
 * Implements one resumable coroutine body that serves four suspend lambdas, chosen by variant,
 * each capturing one receiver and one Long. l copies the instance through n for the given
 * completion and starts the copy with q(Unit). q is a state machine: label records the suspension
 * point reached, so each resume continues after that point. Variant 2 suspends on x60.b0_2.k
 * twice, first with timeout minus 8 and then with 8, before delivering a
 * PointerEventTimeoutCancellationException. The other variants start a suspending call with the
 * Long, and variant 1 follows it with a second call that ends by clearing a state value.
 */
package app.coroutine

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

/**
 * Coroutine body shared by several suspend lambdas; [variant] selects which one runs.
 * [receiver] holds the captured object and [timeout] the captured long value.
 */
class PointerTimeoutLambda : o30.i_2, Function2<Any?, Any?, Any?> {

    /**
     * label is 0 before the first step and afterwards the index of the next resume point. A value
     * the variant does not expect raises an error.
     */
    var label: Int = 0
    val variant: Int
    val timeout: Long
    val receiver: Any?

    constructor(timeout: Long, receiver: r2.j0_2, completion: m30.a_2?) : super(2, completion) {
        // This constructor always produces variant 2.
        this.variant = 2
        this.timeout = timeout
        this.receiver = receiver
    }

    constructor(receiver: Any?, timeout: Long, completion: m30.a_2?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.timeout = timeout
    }

    /**
     * Every variant takes the same path. Because the work runs on a fresh copy made by n, this
     * instance's label is left unchanged.
     */
    override fun l(o: Any?, o1: Any?): Any? {
        val scope = o as x60.z_2
        val completion = o1 as m30.a_2
        return when (variant) {
            0 -> (n(scope, completion) as PointerTimeoutLambda).q(Unit)
            1 -> (n(scope, completion) as PointerTimeoutLambda).q(Unit)
            2 -> (n(scope, completion) as PointerTimeoutLambda).q(Unit)
            else -> (n(scope, completion) as PointerTimeoutLambda).q(Unit)
        }
    }

    /**
     * Each copy keeps variant, receiver and timeout but starts at label 0. The receiver cast
     * throws if its type does not match the variant.
     */
    override fun n(o: Any?, completion: m30.a_2?): m30.a_2 = when (variant) {
        0 -> PointerTimeoutLambda(receiver as z.c_2, timeout, completion, 0)
        1 -> PointerTimeoutLambda(receiver as p80.c0_2, timeout, completion, 1)
        2 -> {
            val required = receiver as r2.j0_2
            PointerTimeoutLambda(timeout, required, completion)
        }
        else -> PointerTimeoutLambda(receiver as y3.h_2, timeout, completion, 3)
    }

    override fun q(o: Any?): Any? {
        val thisTimeout = timeout
        val arg = receiver
        return when (variant) {
            0 -> {
                val suspended = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(o)
                        val busy = arg as z.c_2
                        val target = d2.b_2(thisTimeout)
                        val spec = AnimationDefaults.spec
                        // label is set before the call, so a suspended call resumes in case 1,
                        // which only checks the result. A call that finishes without suspending
                        // falls straight through to Unit.
                        label = 1
                        if (z.c_2.c(busy, target, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> da.u_2.X(o)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                val busy = arg as p80.c0_2
                val suspended = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(o)
                        val tracker = busy.t
                        label = 1
                        // Whether tracker.e completes directly or resumes at label 1, control
                        // continues to the second call below.
                        if (tracker.e(d2.b_2(thisTimeout), this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(o)
                    2 -> {
                        da.u_2.X(o)
                        // On resume at label 2, the value is cleared here. When the second call
                        // does not suspend, the clearing happens after it instead.
                        busy.s.value = null
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val tracker = busy.t
                val offset = d2.b_2(0L)
                // Both coordinates packed as 1.0f
                val packed = (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                // 1.0f has raw bits 0x3F800000, so packed is 0x3F800000_3F800000.
                val restoredAnim = z.d_2.r(0.0f, 400.0f, 1, d2.b_2(packed))
                label = 2
                if (z.c_2.c(tracker, offset, restoredAnim, null, this, 12) === suspended) return suspended
                busy.s.value = null
                Unit
            }
            2 -> {
                val suspended = n30.a_2.COROUTINE_SUSPENDED
                // Every completed path falls through to the delivery step. If the receiver's i is
                // null, the exception is not delivered at all.
                when (label) {
                    0 -> {
                        da.u_2.X(o)
                        label = 1
                        // Example: a timeout of 100 passes 92 to the first call and 8 to the
                        // second, which add back to the timeout.
                        if (x60.b0_2.k(thisTimeout - 8L, this) === suspended) return suspended
                        label = 2
                        if (x60.b0_2.k(8L, this) === suspended) return suspended
                    }
                    1 -> {
                        // Resuming at label 1 skips straight to the second call, using 8.
                        da.u_2.X(o)
                        label = 2
                        if (x60.b0_2.k(8L, this) === suspended) return suspended
                    }
                    2 -> da.u_2.X(o)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                (arg as r2.j0_2).i?.g(da.u_2.u(PointerEventTimeoutCancellationException(thisTimeout)))
                Unit
            }
            else -> {
                val suspended = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(o)
                        // The timeout goes to b on the receiver's d field, and the body finishes
                        // once that call completes.
                        val dispatcher = (arg as y3.h_2).d
                        label = 1
                        if (dispatcher.b(thisTimeout, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(o)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
