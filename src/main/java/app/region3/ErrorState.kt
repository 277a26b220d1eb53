/*
 * Failure state wrapping a throwable; toString prints Error, like ErrorResult.
 */
package app.region3

data class ErrorState(
    val throwable: Throwable,
) : RegionsState() {

    override fun toString(): String = "Error(throwable=$throwable)"
}
