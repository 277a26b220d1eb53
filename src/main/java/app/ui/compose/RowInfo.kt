/*
 * One wrapped row: indexed placeables, width including gaps, tallest height, position.
 */
package app.ui.compose

import androidx.compose.ui.layout.Placeable

data class RowInfo(
    val items: List<Pair<Int, Placeable>>,
    val width: Int,
    val height: Int,
    val rowIndex: Int,
)
