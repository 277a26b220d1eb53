/*
 * Two shared one-argument callbacks. unitCallback checks that its argument is an Offset and
 * returns Unit. acceptAll checks for an ItemInfo and returns true, so it accepts every item.
 */
package app.scroll

import androidx.compose.ui.geometry.Offset

class FlingPredicate private constructor(private val kind: Int) : (Any?) -> Any {
    companion object {
        val unitCallback: FlingPredicate = FlingPredicate(0)
        val acceptAll: FlingPredicate = FlingPredicate(1)
    }

    override fun invoke(it: Any?): Any {
        return when (kind) {
            0 -> {
                it as Offset
                Unit
            }
            else -> {
                it as ItemInfo
                true
            }
        }
    }
}
