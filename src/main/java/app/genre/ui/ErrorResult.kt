/*
 * Failure outcome of the sub-category load, wrapping the caught throwable.
 */
package app.genre.ui

data class ErrorResult(val throwable: Throwable) : GenreSubCategoryResult() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
