/*
 * Places each placeable in a two-column grid: column 1 is shifted right by horizontal padding plus
 * spacing, and row 1 is shifted down by vertical padding plus spacing.
 */
package tabs

import androidx.compose.ui.layout.Placeable

class GridLayoutAction(
    @JvmField val `$horizontalPadding`: Int,
    @JvmField val `$spacing`: Int,
    @JvmField val `$verticalPadding`: Int,
    @JvmField val `$placeables`: ArrayList<Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        `$placeables`.forEachIndexed { index, placeable ->
            val row = index / 2
            val column = index % 2
            val x = if (column == 1) `$horizontalPadding` + `$spacing` else 0
            val y = if (row == 1) `$verticalPadding` + `$spacing` else 0
            with(scope) { placeable.place(x, y) }
        }
    }
}
