/*
 * Places the measured items left to right along the top edge, starting at an offset that centers
 * the row's content width in the maximum width.
 */
package app.dashboard

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class RowPlacementLambda(val constraints: Constraints, val contentWidth: Int, val placeables: List<Placeable>, val itemWidth: Int, val spacing: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {

        // Center the row horizontally inside the available width
        var startX = (constraints.maxWidth - contentWidth) / 2
        placeables.forEachIndexed { _, placeable ->
            with(p1) {
                // placeRelative mirrors the x position in right-to-left layouts.
                placeable.placeRelative(startX, 0)
            }
            startX += itemWidth + spacing
        }
    }

}
