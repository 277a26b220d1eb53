/*
 * Adapts an optional Function0 into a Function1 whose behaviour is chosen by caseIndex. Most cases
 * invoke the block and return either Unit or its result, cases 3 and 6 feed the block's value into
 * the argument, and an unknown index wraps the block without running it.
 */
package app.coroutine

class SwitchFunction(val caseIndex: Int, val block: Function0<*>?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // The cast throws if the block returns anything other than d2.b_2.
            0 -> { return block!!.invoke() as d2.b_2 }
            1 -> { return block!!.invoke() }
            2 -> { block!!.invoke(); return Unit }
            3 -> {
                (arg as e2.l0_2).d((block!!.invoke() as Number).toFloat())
                return Unit
            }
            4 -> { block!!.invoke(); return Unit }
            5 -> { block!!.invoke(); return Unit }
            6 -> {
                val semantics = arg as f3.y_2
                val value = block!!.invoke()
                // NaN is reported as zero progress
                val progress = (if ((value as Number).toFloat().isNaN()) null else value as Float?) ?: 0.0f
                // The progress is passed together with the bounds 0.0f and 1.0f.
                semantics.b(f3.t_2.c, f3.h_2(progress, c40.a_2(0.0f, 1.0f)))
                return Unit
            }
            // Any Number result is converted, so an Int 3 returns 3.0f.
            7 -> { return (block!!.invoke() as Number).toFloat() }
            8 -> { block!!.invoke(); return Unit }
            9 -> { block!!.invoke(); return Unit }
            10 -> { block!!.invoke(); return Unit }
            11 -> { block!!.invoke(); return Unit }
            12 -> { block!!.invoke(); return Unit }
            13 -> { block!!.invoke(); return Unit }
            14 -> { return block!!.invoke() }
            // Only this case tolerates a null block; every other case that invokes it throws on
            // null.
            15 -> { block?.invoke(); return Unit }
            16 -> { block!!.invoke(); return Unit }
            17 -> { block!!.invoke(); return Unit }
            18 -> { block!!.invoke(); return Unit }
            19 -> { block!!.invoke(); return Unit }
            20 -> { block!!.invoke(); return Unit }
            21 -> { block!!.invoke(); return Unit }
            else -> { return f.b_2(block, 16) }
        }
    }
}
