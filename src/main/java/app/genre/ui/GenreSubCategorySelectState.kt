package app.genre.ui

import app.tabs.SubCategory

/**
 * A sub category together with whether it is currently selected; it is passed to the click
 * handler.
 */
data class GenreSubCategorySelectState(
    val subCategory: SubCategory,
    val isSelected: Boolean
) {
    /** The row label the list unit shows: the title, marked when its tab is added. */
    override fun toString(): String = if (isSelected) "${subCategory.title} ✓" else subCategory.title
}
