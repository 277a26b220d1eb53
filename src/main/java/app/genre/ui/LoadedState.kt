/*
 * Loaded state holding an untyped list, printed as Loaded(list=...).
 */
package app.genre.ui

data class LoadedState(val list: List<Any>) : GenreSubCategoryStateBase() {
    override fun toString(): String = "Loaded(list=$list)"
}
