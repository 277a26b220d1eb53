package app.genre.ui

import app.ranking.UserTab
import app.tabs.SubCategory

data class LoadedResult(
    val list: ArrayList<SubCategory>,
    val userTab: UserTab?
) : GenreSubCategoryResult() {
    /**
     * Logs as "Loaded(...)", the same prefix LoadedState uses.
     */
    override fun toString(): String = "Loaded(list=$list, userTab=$userTab)"
}
