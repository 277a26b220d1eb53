/*
 * Places children row by row and centers each row within width, starting from startX. rows and
 * rowHeights come from the centered mode of FlowMeasurePolicy, and a running index takes
 * placeables in order.
 */
package app.tabs3

import androidx.compose.ui.layout.Placeable

internal class FlowPlacementBlock(
    private val startOffset: Int,
    private val rows: ArrayList<List<Pair<Int, Int>>>,
    private val rowHeights: ArrayList<Int>,
    private val startX: Int,
    private val width: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // 各行を中央寄せで配置する
        var y = startOffset
        var index = 0
        for ((ri, row) in rows.withIndex()) {
            val h0 = rowHeights[ri]
            val count = row.size
            val rowWidth = row.sumOf { it.first }
            val available = width - rowWidth
            val spacing = (count - 1) * horizontalSpacing
            // Example: width 300, row widths 80 and 100 and spacing 8 give available 120 and one
            // gap of 8, so the row starts at startX + 56.
            var cx = startX + (available - spacing) / 2
            for ((w, _) in row) {
                with(scope) { placeables[index].place(cx, y) }
                cx += w + horizontalSpacing
                index++
            }
            y += h0 + verticalSpacing
        }
    }
}
