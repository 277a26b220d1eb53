package app.tabs

import app.tabs2.SubCategoryId

/**
 * A sub-category of a genre (dmenu/v2/categories/subs).
 */
data class SubCategory(
    val id: SubCategoryId,
    val title: String,
    val photos: List<SubPhoto>
)

data class SubPhoto(val url: String?)
