/*
 * Reads an integer from p1 in the way chosen by sizeCheckMode and passes it to sizeState.h. Modes
 * 0 and 1 always write, while the else mode writes only when sizeState.g() differs.
 */
package app.coroutines

/**
 * 受け取った値から取り出した整数で sizeState を更新する関数
 */

class SizeChangeListener(
    val sizeState: j1.f1_2,
    val sizeCheckMode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (sizeCheckMode) {
            0 -> {
                val packed = (p1 as v3.l).a
                // Takes the upper 32 bits: a = 0x0000006400000032 gives 100.
                sizeState.h((packed shr 32).toInt())
            }
            1 -> {
                val value = p1 as Float;
                sizeState.h(z30.c_2.b(value));
            }
            else -> {
                val coordinates = p1 as v2.w_2;
                val lowerBits = coordinates.u().toLong() and 0xFFFFFFFFL;
                if (sizeState.g() != lowerBits.toInt()) sizeState.h(lowerBits.toInt());
            }
        }
    }
}
