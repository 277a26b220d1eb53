/*
 * A placement block that positions a single placeable at offset zero in its parent.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope as LayoutPlaceableScope

/**
 * Places one placeable at the origin. layoutType decides whether place or placeRelative is used.
 */
class LayoutBlock(
    @JvmField val placeable: Placeable,
    @JvmField val layoutType: Int
): (LayoutPlaceableScope) -> Unit {

    override fun invoke(p1: LayoutPlaceableScope) {
        val tempLayoutScope = p1
        val tempAlignment = placeable

        // Values 0, 1, 2, 6, 7, 8, 9, 10, 12, 13, 14 and 16 use placeRelative, which mirrors x to
        // the right edge in right-to-left layouts. Values 3, 4, 5, 11, 15, 17 and any other value
        // use place, which keeps the left edge.
        when (layoutType) {
            8 -> tempLayoutScope.run { tempAlignment.placeRelative(0, 0) }
            3, 4, 5, 11, 15, 17 -> tempLayoutScope.run { tempAlignment.place(0, 0) }
            0, 1, 2, 6, 7, 9, 10, 12, 13, 14, 16 -> tempLayoutScope.run { tempAlignment.placeRelative(0, 0) }
            else -> tempLayoutScope.run { tempAlignment.place(0, 0) }
        }
    }
}
