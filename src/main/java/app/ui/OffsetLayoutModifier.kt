/*
 * Measures its content with the incoming constraints and converts the maximum height from the
 * constraints to dp using density. It stores that value in offsetState on every measure pass, then
 * lays the content out at its own measured size.
 */
package app.ui

import functions.TriFunction

import ui.layout.Measurable
import ui.layout.MeasureScope

import app.state.MutableValue

import unit.ConstantValueHolder
import unit.Constraints
import unit.Density

class OffsetLayoutModifier(
    @JvmField val density: Density,
    @JvmField val offsetState: MutableValue,
    @JvmField val kind: Int,
) : TriFunction {

    // Stores the constraint's maximum height in dp, then places the measured content unchanged.
    override fun apply(scopeArg: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        val measureScope = scopeArg as MeasureScope
        val measurable = measurableArg as Measurable
        val constraints = constraintsArg as Constraints
        // Both kinds measure and store the height in the same way; they differ only in the number
        // given to LayoutBlock.
        return when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints.value)
                // The height comes from the constraints rather than the measured content, so a
                // smaller child still records the full available height.
                val maxHeight = Constraints.maxHeight(constraints.value)
                val height = density.toDp(maxHeight)
                // A new holder is written on each pass, so readers of offsetState see the height
                // from the most recent measure.
                offsetState.setValue(ConstantValueHolder(height))
                MeasureScope.layout(measureScope, placeable.width, placeable.height, LayoutBlock(placeable, 2))
            }
            else -> {
                val placeable = measurable.measure(constraints.value)
                val maxHeight = Constraints.maxHeight(constraints.value)
                val height = density.toDp(maxHeight)
                offsetState.setValue(ConstantValueHolder(height))
                MeasureScope.layout(measureScope, placeable.width, placeable.height, LayoutBlock(placeable, 1))
            }
        }
    }
}
