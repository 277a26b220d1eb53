/*
 * Measures children so that every child before the last gets a fixed height: a_2.h(constraints)
 * minus a reserved amount. The last child keeps the incoming constraints. The placeables, kept in
 * child order, and the computed height are passed to ItemListFunction.
 */
package app.ui

import kotlin.collections.CollectionsKt
import ui.layout.f1_2
import ui.layout.p0_2
import ui.layout.q0_2
import ui.layout.r0_2
import ui.layout.s0_2
import v3.a_2

object StackMeasurePolicy : q0_2 {
    override fun e(
        measure: s0_2,
        measurables: List<p0_2>,
        constraints: Long
    ): r0_2 {
        val reservedHeight = measure.a0(g1.h0_2.a).toInt()
        val availableHeight = a_2.h(constraints) - reservedHeight
        // An Int.MAX_VALUE bound counts as unbounded. In that case children keep the original
        // constraints and the height comes from the measured children.
        val hasBoundedHeight = a_2.h(constraints) != Int.MAX_VALUE
        // Every child but the last gets a fixed height of what is left after the reserved space.
        val childConstraints = if (hasBoundedHeight) {
            a_2.b(constraints, 0, 0, availableHeight, availableHeight, 3)
        } else {
            constraints
        }
        val placeables = ArrayList<f1_2>().apply {
            for ((index, measurable) in measurables.withIndex()) {
                add(
                    if (index == measurables.lastIndex) measurable.D(constraints)
                    else measurable.D(childConstraints)
                )
            }
        }
        val totalHeight = if (hasBoundedHeight) {
            a_2.h(constraints)
        } else {
            (CollectionsKt.H(placeables) as Iterable<*>).maxOf { (it as f1_2).e } +
                (CollectionsKt.R(placeables) as f1_2).e
        }
        return s0_2.s(
            measure,
            a_2.i(constraints),
            totalHeight,
            ItemListFunction(totalHeight, placeables)
        )
    }
}
