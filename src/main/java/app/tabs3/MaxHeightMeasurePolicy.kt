/*
 * Lays out the children as equal half-width cells with the height of the tallest child, and counts
 * an 8 dp gap between them.
 */
package app.tabs3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * 各要素を横幅の半分・最大の高さにそろえて測定するMeasurePolicy
 */
internal object MaxHeightMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val spacing = 8.dp.roundToPx()
        // Example: maxWidth 328 and an 8 px gap give each child (328 - 8) / 2 = 160 px.
        val width = (constraints.maxWidth - spacing) / 2
        // Each child reports its height at that fixed width, and the tallest sets the row height.
        val height = measurables.map { it.maxIntrinsicHeight(width) }.max()
        val placeables = measurables.map {
            it.measure(
                Constraints.fixed(
                    width = width,
                    height = height
                )
            )
        }
        return layout(constraints.maxWidth, height, placementBlock = i3.o_2(placeables, spacing, width, 1))
    }
}
