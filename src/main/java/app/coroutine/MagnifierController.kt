/*
 * Picks one of three magnifier lambdas by caseIndex. Case 0 records a packed content size in
 * position. Case 1 builds the magnifier element and passes a case-0 instance with the same density
 * and position as its size callback, so both share position as their state. Any other index may
 * replace position with a value derived from layout coordinates.
 */
package app.coroutine

import android.os.Build

import app.state.z0_2

class MagnifierController(val density: v3.c_2, val position: z0_2, val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p01: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Each dimension of contentBounds.a goes through density.p0 before packing, so
                // position holds the converted values rather than the raw bounds.
                val contentBounds = p01 as v3.h_2
                // Width in the high 32 bits, height in the low 32 bits
                position.setValue(
                    v3.l(
                        (density.p0(v3.h_2.b(contentBounds.a)).toLong() shl 32) or
                                (density.p0(v3.h_2.a(contentBounds.a)).toLong() and 0xFFFFFFFFL)
                    )
                )
                return Unit
            }
            1 -> {
                val getFunction = p01 as Function0<*>
                val backgroundThemeColor = SwitchFunction(0, getFunction)
                val zoomLevel = MagnifierController(density, position, 0)
                // The API check throws before anything is built; on API 28 exactly v1_2.b is
                // chosen, on every later level v1_2.c.
                if (!b0.j1_2.a()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                val magnifier = if (Build.VERSION.SDK_INT == 28) b0.v1_2.b else b0.v1_2.c
                return if (b0.j1_2.a()) {
                    b0.g1_2(backgroundThemeColor, zoomLevel, magnifier)
                } else {
                    x1.q_2.d
                }
            }
            else -> {
                val coordinates = p01 as v2.w_2
                // Only the low 32 bits of coordinates.u() are used, converted through density.M.
                val bundleCenter = density.M((coordinates.u() and 0xFFFFFFFFL).toInt())
                // position changes only when the new value differs from the stored one and
                // f_2.a(stored, new) is negative; an equal value or any other ordering leaves it
                // untouched.
                if (!v3.f_2.b(bundleCenter, (position.getValue() as v3.f_2).d) &&
                    v3.f_2.a((position.getValue() as v3.f_2).d, bundleCenter) < 0
                ) {
                    position.setValue(v3.f_2(bundleCenter))
                }
                return Unit
            }
        }
    }
}
