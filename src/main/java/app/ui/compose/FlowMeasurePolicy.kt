/*
 * Arranges item children left to right in rows that wrap at the available width. It can then place
 * a triangle and a recommend child beneath the row that holds the second highlighted item.
 * Children are found by layoutId, and items are measured without bounds and packed greedily into
 * RowInfo entries, each as tall as its tallest item. The triangle block's height is scaled by the
 * animated spacing value, and each row after the second highlight's row is pushed down by that
 * block.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

class FlowMeasurePolicy(
    val items: ImmutableList<*>,
    val spacing: Animatable<Float, AnimationVector1D>,
    val firstHighlight: MutableState<Int?>,
    val secondHighlight: MutableState<Int?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Both gaps are fixed at 8dp; the spacing parameter only scales the triangle block.
        val spacingPx = 8.dp.roundToPx()
        val rowSpacingPx = 8.dp.roundToPx()

        val byId = measurables.associateBy { it.layoutId }
        // Every index below items.size needs a child with layoutId "item_<index>", or this
        // throws.
        val itemMeasurables = List(items.size) { byId["item_$it"]!! }
        val triangleMeasurable = byId["triangle"]
        val recommendMeasurable = byId["recommend"]

        // Either child may be missing; both must be present for a triangle block to be laid out.
        val triangleP = triangleMeasurable?.measure(constraints)
        val recommendP = recommendMeasurable?.measure(constraints)

        val maxRowWidth = constraints.maxWidth
        val rows = mutableListOf<RowInfo>()
        var rowItems = mutableListOf<Pair<Int, Placeable>>()
        var curW = 0
        var curH = 0
        var rowIdx = 0

        for ((idx, m) in itemMeasurables.withIndex()) {
            // With unbounded constraints, an item wider than maxRowWidth still gets a row to
            // itself and overflows it.
            val p = m.measure(Constraints(maxWidth = Constraints.Infinity, maxHeight = Constraints.Infinity))
            // Example with maxRowWidth 100, gap 8 and widths 40, 40, 30: the second item brings
            // curW to 88, and the third would add 38 for 126, so the row closes at 88 and the
            // third starts a new row at 30.
            val addW = (if (rowItems.isNotEmpty()) spacingPx else 0) + p.width
            if (rowItems.isNotEmpty() && curW + addW > maxRowWidth) {
                rows.add(RowInfo(rowItems, curW, curH, rowIdx))
                rowItems = mutableListOf()
                curW = 0
                curH = 0
                rowIdx++
            }
            if (rowItems.isNotEmpty()) curW += spacingPx
            rowItems.add(idx to p)
            curW += p.width
            curH = maxOf(curH, p.height)
        }
        // With no items no row is added, so rows stays empty and lastRowIdx falls back to 0.
        if (rowItems.isNotEmpty()) rows.add(RowInfo(rowItems, curW, curH, rowIdx))

        val spaceFactor = spacing.value
        val hl1 = firstHighlight.value
        val hl2 = secondHighlight.value
        val hl1Row = rows.find { row -> row.items.any { it.first == hl1 } }
        val hl2Row = rows.find { row -> row.items.any { it.first == hl2 } }
        val lastRowIdx = rows.lastOrNull()?.rowIndex ?: 0
        val isHl1InLastRow = hl1Row?.rowIndex == lastRowIdx
        val isHl2InLastRow = hl2Row?.rowIndex == lastRowIdx
        val hasTriangle = triangleP != null && recommendP != null
        // The extra row gap applies only when hl1 is set and neither highlight is in the last row;
        // a highlight found in no row counts as not in the last row.
        val triangleRowOverflow = hasTriangle && hl1 != null && !isHl1InLastRow && !isHl2InLastRow
        val triangleSpace = if (triangleRowOverflow) rowSpacingPx else 0
        // Example: a triangle of 10, a recommend of 50, a gap of 8 and a factor of 0.5 give 34f.
        val triangleHeight = if (hasTriangle)
            ((triangleP?.height ?: 0) + (recommendP?.height ?: 0) + triangleSpace) * spaceFactor
        else 0f

        val itemsH = rows.sumOf { it.height }
        // Example: row heights 20 and 30, one gap of 8 and a triangle of 34 give 92.
        val totalH = itemsH + rowSpacingPx * (rows.size - 1).coerceAtLeast(0) + triangleHeight.toInt()

        return layout(constraints.maxWidth, totalH) {
            var y = 0
            for ((ri, row) in rows.withIndex()) {
                var x = 0
                val yDelta = row.height
                for ((idx, placeable) in row.items) {
                    placeable.place(x, y + (row.height - placeable.height) / 2)
                    // The triangle is centered under the hl2 item, at the bottom of its row.
                    if (hasTriangle && idx == hl2) triangleP!!.place(x + (placeable.width - triangleP.width) / 2, y + row.height)
                    x += placeable.width + spacingPx
                }
                y += yDelta
                // The recommend child goes below the triangle, and the rows after hl2's row move
                // down by the triangle block.
                if (hasTriangle && row === hl2Row) {
                    recommendP!!.place(0, y + triangleP!!.height)
                    // Truncated the same way as in totalH, so the shift matches what the reported
                    // height counted.
                    y += triangleHeight.toInt()
                }
                // No gap follows the last row, matching the rows.size - 1 gaps in totalH.
                if (ri < rows.size - 1) y += rowSpacingPx
            }
        }
    }
}
