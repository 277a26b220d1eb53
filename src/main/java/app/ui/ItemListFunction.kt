package app.ui

import androidx.compose.ui.layout.Placeable

/**
 * With [kind] 0, places the items in a row and the last one at the bottom left of a layout
 * that is [position] high; with [kind] 1, inserts [items] into a list at index [position].
 */
class ItemListFunction private constructor(
    val kind: Int,
    val items: Collection<*>,
    val position: Int
) : (Any?) -> Any {

    constructor(position: Int, items: ArrayList<Placeable>) : this(0, items, position)

    constructor(position: Int, items: Collection<*>) : this(1, items, position)

    /**
     * Kind 1 returns addAll's Boolean. position must be within 0..size of the target list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?): Any = when (kind) {
        0 -> {
            val placeables = items as ArrayList<Placeable>
            with(target as Placeable.PlacementScope) {
                var posX = 0

                // For widths 10, 20, 30 followed by a last item, those three are placed at x 0, 10
                // and 30.
                placeables.dropLast(1).forEach { p ->
                    p.place(posX, 0)
                    posX += p.width
                }

                // An empty list throws here. With position 100 and height 40, the last item goes
                // at y 60.
                placeables.last().place(0, position - placeables.last().height)
            }
            Unit
        }

        else -> (target as MutableList<Any?>).addAll(position, items)
    }
}
