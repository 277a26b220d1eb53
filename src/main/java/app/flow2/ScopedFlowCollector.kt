/*
 * Runs a two-argument suspending block as a small resumable state machine. l builds a fresh copy
 * through n, with the scope stored as receiver, and drives it with q(Unit). On the first q call
 * the copy passes state to j1.j_2.G. It builds an i_2 from a new x30.h0_2(0), the scope, block and
 * variant, and calls b on the result with itself as continuation. label records that step, so a
 * later resume finishes with Unit instead of starting over.
 */
package app.flow2

class ScopedFlowCollector(
    @JvmField val state: Function0<Any?>,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    completion: m30.a_2?,
    @JvmField val variant: Int,
) : o30.i_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step runs and 1 once b has been called; any other value makes q throw.
     */
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun l(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as x60.z_2
        val completion = continuation as m30.a_2
        when (variant) {
            0 -> return (n(coroutineScope, completion) as ScopedFlowCollector).q(Unit)
            else -> return (n(coroutineScope, completion) as ScopedFlowCollector).q(Unit)
        }
    }

    /**
     * Both branches build the same copy and differ only in the variant they fix, so any variant
     * other than 0 becomes 1 in the copy.
     */
    override fun n(value: Any?, completion: m30.a_2?): m30.a_2 {
        when (variant) {
            0 -> {
                val body = block
                val result = ScopedFlowCollector(state, body, completion, 0)
                result.receiver = value
                return result
            }
            else -> {
                val body = block
                val result = ScopedFlowCollector(state, body, completion, 1)
                result.receiver = value
                return result
            }
        }
    }

    override fun q(result: Any?): Any? {
        when (variant) {
            0 -> {
                var outcome: Any? = n30.a_2.COROUTINE_SUSPENDED
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val scope = receiver as x60.z_2
                    val ref = x30.h0_2(0)
                    val flow = j1.j_2.G(state)
                    val collector = i_2(ref, scope, block, 0)
                    // Set before calling b so that, if b suspends and later resumes this object, q
                    // takes the resume path instead of calling b again.
                    label = 1
                    // The suspended marker is passed straight up; otherwise b finished without
                    // suspending and the method falls through to Unit.
                    if (flow.b(collector, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                var outcome: Any? = n30.a_2.COROUTINE_SUSPENDED
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val scope = receiver as x60.z_2
                    val ref = x30.h0_2(0)
                    val flow = j1.j_2.G(state)
                    val collector = i_2(ref, scope, block, 1)
                    label = 1
                    if (flow.b(collector, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
