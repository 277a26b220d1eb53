/*
 * Lays out at most `columns` children in a single row of equal-width items that are all as tall as
 * the tallest one. Placement is passed to RowPlacementLambda, which centers the row.
 */
package app.dashboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

class RowMeasurePolicy(val columns: Int, val minItemWidth: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val spacing = 8.dp.roundToPx()

        val totalSpacing = (columns - 1) * spacing

        // Example at one pixel per dp: with a 1000px maximum width and three columns, the gaps
        // total 16, 984 remain, and 328 per item is capped to 280.
        val availableWidth = constraints.maxWidth - totalSpacing

        // Items are capped at 280dp when the width exceeds 600dp, otherwise at 200dp
        val itemWidth = min(
            availableWidth / columns,
            if (availableWidth > 600.dp.roundToPx()) 280.dp.roundToPx()
            else 200.dp.roundToPx()
        )

        // Children after the first `columns` are never measured or placed.
        val firstColumn = measurables.take(columns)
        // max() throws NoSuchElementException if there are no children.
        val maxHeight = firstColumn.map { it.minIntrinsicHeight(itemWidth) }.max()
        // Fixed constraints force every item to exactly this width and height.
        val placeables = firstColumn.map { it.measure(Constraints(itemWidth, itemWidth, maxHeight, maxHeight)) }

        return layout(
            constraints.maxWidth,
            maxHeight,
            placementBlock = RowPlacementLambda(constraints, columns * itemWidth + totalSpacing, placeables, itemWidth, spacing)
        )
    }

}
