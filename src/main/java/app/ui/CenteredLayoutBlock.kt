/*
 * A placement block that centers one placeable horizontally and puts a second in the bottom-end
 * corner of a totalWidth by height area.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope as LayoutPlaceableScope

class CenteredLayoutBlock(
    @JvmField val totalWidth: Int, 
    @JvmField val firstPlaceable: Placeable,
    @JvmField val centered: Boolean,
    @JvmField val height: Int, 
    @JvmField val offset: Int,
    @JvmField val secondPlaceable: Placeable
): (LayoutPlaceableScope) -> Unit {

    override fun invoke(p1: LayoutPlaceableScope) {
        val layoutScope = p1

        val centerY = centered

        // Integer division rounds down, so totalWidth 300 and width 101 give x 99.
        val firstPlaceableX = (totalWidth - firstPlaceable.width) / 2
        // When centered is true, the first placeable is bottom-aligned and lifted by offset:
        // height 200, child 50 and offset 10 give y 140. Otherwise it is vertically centered,
        // giving 75.
        val firstPlaceableY = if (centerY) {
            height - firstPlaceable.height - offset
        } else {
            (height - firstPlaceable.height) / 2
        }

        layoutScope.run {
            firstPlaceable.placeRelative(firstPlaceableX, firstPlaceableY)
        }

        // the second placeable sits in the bottom-end corner
        val x = totalWidth - secondPlaceable.width
        val y = height - secondPlaceable.height


        secondPlaceable.let { placeable ->
            layoutScope.run {
                placeable.placeRelative(x, y)
            }
        }

    }
}
