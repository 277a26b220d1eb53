/*
 * Failure result wrapping a throwable; toString prints Error, like ErrorState.
 */
package app.region3

data class ErrorResult(
    val throwable: Throwable,
) : RegionsResult() {

    override fun toString(): String = "Error(throwable=$throwable)"
}
