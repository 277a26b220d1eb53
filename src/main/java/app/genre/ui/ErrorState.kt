/*
 * Error state wrapping a throwable, printed as Error(throwable=...).
 */
package app.genre.ui

data class ErrorState(val throwable: Throwable) : GenreSubCategoryStateBase() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
