/*
 * Predicate over w_2 destinations that answers true only when the destination's e.a id is not
 * already a key in controller.k.
 */
package app.route

import n8.w_2
import app.route.d_2

/**
 * 遷移先の ID が [d_2.k] に登録されていなければ `true` を返す
 */
class DestinationFilter(
    val controller: d_2,
    val mode: Int,
) : (w_2) -> Boolean {
    override fun invoke(destination: w_2): Boolean {
        val contained =
            when (mode) {
                0 -> controller.k.containsKey(destination.e.a)
                else -> controller.k.containsKey(destination.e.a)
            }
        return !contained
    }
}
