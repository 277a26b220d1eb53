package app.ui

import ui.layout.LayoutPlaceableScope
import ui.layout.Placeable
import app.unit.IntOffsets
import app.unit.LayoutDirection

/**
 * Places one placeable at the origin. layoutType decides whether place or placeRelative is used,
 * and type 8 computes its own position.
 */
class LayoutBlock(
    @JvmField val placeable: Placeable,
    @JvmField val layoutType: Int
): (LayoutPlaceableScope) -> Unit {

    override fun invoke(p1: LayoutPlaceableScope) {
        val tempLayoutScope = p1
        val tempAlignment = placeable

        when (layoutType) {
            // A parent width of 0, or a left-to-right parent, falls back to x = 0.
            8 -> {
                // mirror the position horizontally for right-to-left layouts
                if (tempLayoutScope.getParentLayoutDirection() != LayoutDirection.Ltr && tempLayoutScope.getParentWidth() != 0) {
                    // With a parent width of 400 and a child width of 120, x is 280, which puts
                    // the child flush with the right edge.
                    val mirroredX = tempLayoutScope.getParentWidth() - tempAlignment.width
                    LayoutPlaceableScope.beforePlace(tempLayoutScope, tempAlignment)
                    // packed offset: x in the high 32 bits, y = 0 in the low 32 bits
                    tempAlignment.placeAt(
                        IntOffsets.plus(mirroredX.toLong() shl 32, tempAlignment.offsetCorrection),
                        0.0f,
                        null
                    )
                } else {
                    LayoutPlaceableScope.beforePlace(tempLayoutScope, tempAlignment)
                    tempAlignment.placeAt(IntOffsets.plus(0L, tempAlignment.offsetCorrection), 0.0f, null)
                }
            }
            3, 4, 5, 11, 15, 17 -> LayoutPlaceableScope.place(tempLayoutScope, tempAlignment, 0, 0)
            0, 1, 2, 6, 7, 9, 10, 12, 13, 14, 16 -> LayoutPlaceableScope.placeRelative(tempLayoutScope, tempAlignment, 0, 0)
            else -> LayoutPlaceableScope.place(tempLayoutScope, tempAlignment, 0, 0)
        }
    }
}
