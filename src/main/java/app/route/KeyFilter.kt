/*
 * Predicate that accepts a key only when route.b() does not contain it, so keys that are already
 * known get filtered out.
 */
package app.route

import n8.u_2

/**
 * キーが [u_2.b] に含まれていなければ `true` を返す
 */
class KeyFilter(
    val route: u_2,
    val mode: Int,
) : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        val contained =
            when (mode) {
                0 -> route.b().contains(key)
                else -> route.b().contains(key)
            }
        return !contained
    }
}
