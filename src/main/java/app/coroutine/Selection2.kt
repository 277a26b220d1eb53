/*
 * Immutable selection value holding start, end and a crossed-handles flag, printed with toString
 * as Selection(...).
 */
package app.coroutine

import app.coroutine.d0_2

data class Selection2(
    val start: d0_2,
    val end: d0_2,
    val handlesCrossed: Boolean,
) {
    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
}
