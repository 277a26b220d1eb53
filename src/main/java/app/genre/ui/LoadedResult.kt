/*
 * Loaded outcome: sub-category rows with selection flags, plus the optional user tab.
 */
package app.genre.ui

import app.ranking.UserTab

data class LoadedResult(
    val list: ArrayList<GenreSubCategorySelectState>,
    val userTab: UserTab?
) : GenreSubCategoryResult() {
    override fun toString(): String = "Loaded(list=$list, userTab=$userTab)"
}
