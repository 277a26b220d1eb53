/*
 * Measures and places children in one of three modes picked by layoutKind. Modes 0 and 1 wrap
 * children into rows inside PaddingValues. Mode 0 left-aligns the rows and places them in its own
 * block. Mode 1 collects the rows and passes them to FlowPlacementBlock, which centers each row.
 * Any other mode measures two children in a box the size of the maximum constraints and passes
 * them to CenteredLayoutBlock. The payload's type must match the mode, or the cast in measure
 * fails.
 */
package app.tabs3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.ui.CenteredLayoutBlock

internal class FlowMeasurePolicy : MeasurePolicy {
    /**
     * 0 and 1 select the wrapping modes, and any other value selects the two-child mode.
     */
    private val layoutKind: Int
    /**
     * Holds PaddingValues for modes 0 and 1 and a Density for any other mode; measure casts it
     * without checking.
     */
    private val payload: Any
    private val spacing: Dp
    private val runSpacing: Dp

    constructor(spacing: Dp, runSpacing: Dp, kind: Int, payload: Any) {
        this.layoutKind = kind
        this.spacing = spacing
        this.runSpacing = runSpacing
        this.payload = payload
    }

    constructor(spacing: Dp, runSpacing: Dp, payload: PaddingValues) {
        this.layoutKind = 1
        this.spacing = spacing
        this.runSpacing = runSpacing
        this.payload = payload
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        when (this.layoutKind) {
            0 -> {
                val d = payload as PaddingValues
                val spacingPx: Int = spacing.roundToPx()
                val runSpacingPx: Int = runSpacing.roundToPx()
                // Mode 0 always reads left and right padding as LTR, so its rows stay left-aligned
                // in RTL too.
                var currentX: Int = d.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
                var currentY: Int = d.calculateTopPadding().roundToPx()
                var runHeight = 0
                val results: ArrayList<Placeable> = ArrayList(measurables.size)
                for (measurable: Measurable in measurables) {
                    // Each child gets the parent's constraints unchanged, not narrowed by the
                    // padding.
                    val placeable: Placeable = measurable.measure(constraints)
                    // Wraps when the child would cross the right padding edge; the first child
                    // never wraps, even if it is wider. Example: maxWidth 200, padding 10, spacing
                    // 8 and children 90 wide. The first child leaves currentX at 108, and 108 + 90
                    // = 198 > 190, so the second child starts a new row.
                    if (results.isNotEmpty() && currentX + placeable.width > constraints.maxWidth - d.calculateRightPadding(LayoutDirection.Ltr).roundToPx()) {
                        currentX = d.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
                        currentY = runHeight + runSpacingPx + currentY
                        runHeight = 0
                    }
                    runHeight = Math.max(runHeight, placeable.height)
                    currentX = placeable.width + spacingPx + currentX
                    results.add(placeable)
                }
                val contentHeight: Int = currentY + runHeight
                // The height is the top of the last row plus its tallest child plus the bottom
                // padding, and the width always takes maxWidth.
                val totalHeight: Int = d.calculateBottomPadding().roundToPx() + contentHeight
                return layout(constraints.maxWidth, totalHeight) {
                    // 折り返しながら各要素を配置する
                    currentX = d.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
                    currentY = d.calculateTopPadding().roundToPx()
                    runHeight = 0
                    results.forEachIndexed { i, placeable ->
                        if (i > 0 && currentX + placeable.width > constraints.maxWidth - d.calculateRightPadding(LayoutDirection.Ltr).roundToPx()) {
                            currentX = d.calculateLeftPadding(LayoutDirection.Ltr).roundToPx()
                            currentY += runHeight + runSpacingPx
                            runHeight = 0
                        }
                        placeable.place(currentX, currentY)
                        runHeight = Math.max(runHeight, placeable.height)
                        currentX += placeable.width + spacingPx
                    }
                }
            }
            1 -> {
                val spacingPx = spacing.roundToPx()
                val runSpacingPx = runSpacing.roundToPx()
                val d = payload as PaddingValues
                // Mode 1 resolves start and end padding by the current layout direction.
                val left = d.calculateStartPadding(layoutDirection).roundToPx()
                val right = d.calculateEndPadding(layoutDirection).roundToPx()
                val top2 = d.calculateTopPadding().roundToPx()
                val bottom2 = d.calculateBottomPadding().roundToPx()
                val availW2 = constraints.maxWidth - left - right

                var row = ArrayList<Pair<Int, Int>>()
                val rows = ArrayList<List<Pair<Int, Int>>>()
                val rowHeights = ArrayList<Int>()
                val placeables = ArrayList<Placeable>(measurables.size)
                var rowWidth2 = 0
                var rowHeight2 = 0
                for (meas2 in measurables) {
                    val pl2 = meas2.measure(constraints)
                    // rowWidth2 already includes the spacing after each earlier child, so this
                    // test counts the gaps too. A single child wider than availW2 still gets a row
                    // of its own.
                    if (row.isNotEmpty() && rowWidth2 + pl2.width > availW2) {
                        rows.add(row)
                        rowHeights.add(rowHeight2)
                        row = ArrayList()
                        rowHeight2 = 0
                        rowWidth2 = 0
                    }
                    // Each row keeps only widths and heights. FlowPlacementBlock walks placeables
                    // in the same order with a running index.
                    row.add(Pair(pl2.width, pl2.height))
                    rowWidth2 = pl2.width + spacingPx + rowWidth2
                    rowHeight2 = Math.max(rowHeight2, pl2.height)
                    placeables.add(pl2)
                }
                // Closes the last row, which the loop never adds; with no children, rows stays
                // empty.
                if (!row.isEmpty()) {
                    rows.add(row)
                    rowHeights.add(rowHeight2)
                }
                // Example: row heights 40, 40 and 30, runSpacing 8 and paddings 12 and 12 give 2*8
                // + 110 + 24 = 150. With no children the height is just the two paddings.
                val totalH = (rowHeights.size - 1).coerceAtLeast(0) * runSpacingPx + rowHeights.sum() + top2 + bottom2

                return layout(
                    constraints.maxWidth,
                    totalH,
                    placementBlock = FlowPlacementBlock(top2, rows, rowHeights, left, availW2, spacingPx, runSpacingPx, placeables)
                )
            }
            else -> {
                val d = payload as Density
                val spacingPx: Int = with(d) { spacing.roundToPx() }
                val runSpacingPx: Int = with(d) { runSpacing.roundToPx() }
                // This mode expects at least two children and ignores any after the second.
                val leading: Placeable = measurables[0].measure(constraints)
                val trailing: Placeable = measurables[1].measure(constraints)
                val width: Int = constraints.maxWidth
                val height: Int = constraints.maxHeight
                // Example: spacing 8 px and runSpacing 4 px give a threshold of 20, so a height of
                // 16 sets isStacked.
                val isStacked: Boolean = height < spacingPx * 2 + runSpacingPx
                return layout(
                    width,
                    height,
                    placementBlock = CenteredLayoutBlock(width, leading, isStacked, height, spacingPx, trailing)
                )
            }
        }
    }
}
