/*
 * Immutable holder for nine nullable values, compared by value and printed as Tuple9[...] with all
 * nine.
 */
package app.parallel

import java.io.Serializable

data class Tuple9(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val seventh: Any?, val eighth: Any?, val ninth: Any?): Serializable {

    override fun toString(): String =
        "Tuple9[$first, $second, $third, $fourth, $fifth, $sixth, $seventh, $eighth, $ninth]"

    companion object
}
