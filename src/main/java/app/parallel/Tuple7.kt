/*
 * Immutable holder for seven nullable values, with value equality and a bracketed toString.
 */
package app.parallel

import java.io.Serializable

data class Tuple7(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val seventh: Any?): Serializable {

    override fun toString(): String = "Tuple7[$first, $second, $third, $fourth, $fifth, $sixth, $seventh]"

    companion object
}
