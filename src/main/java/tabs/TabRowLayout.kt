/*
 * Measures children as equal-width cells, two to a row with an 8 dp gap, all at the tallest
 * child's height. It sizes the layout for two rows and hands placement to GridLayoutAction.
 */
package tabs

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

object TabRowLayout : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val spacePx = 8.dp.roundToPx()
        // With maxWidth 400 px and a 20 px gap, each cell is (400 - 20) / 2 = 190 px.
        val itemWidth = (constraints.maxWidth - spacePx) / 2

        // Every cell gets the height of the tallest item at the cell width.
        val maxHeight = measurables.map { measurable ->
            measurable.maxIntrinsicHeight(itemWidth)
        }.max()

        val placeables = measurables.map { measurable ->
            measurable.measure(
                Constraints.fixed(itemWidth, maxHeight)
            )
        }

        return layout(
            constraints.maxWidth,
            2 * maxHeight + spacePx,
            placementBlock = GridLayoutAction(itemWidth, spacePx, maxHeight, ArrayList(placeables))
        )
    }
}
