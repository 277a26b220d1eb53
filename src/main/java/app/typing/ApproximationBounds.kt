/*
 * Immutable pair of a lower and an upper value of one type.
 */
package app.typing

internal data class ApproximationBounds<out T>(
    val lower: T,
    val upper: T
)
