package app.tabs

import app.tabs2.Photo

/**
 * The categories the user can add as tabs (dmenu/v2/categories): genre tabs, keywords and providers.
 */
data class TabCategoryGroups(
    val tabs: List<TabCategory>,
    val keywords: List<KeywordCategory>,
    val providers: List<ProviderCategory>
)

/** Icon of a tab category. */
data class Icon2(
    val url: String?,
    val backgroundColor: String?
)

data class TabCategory(
    val id: TabCategoryId,
    val type: String,
    val action: String,
    val url: String?,
    val timestamp: Long?,
    val title: String,
    val summary: String?,
    val photos: List<Photo>,
    val icon: Icon2,
    val subTabCategories: List<SubTabCategory>
)

data class SubTabCategory(
    val id: TabSubCategoryId,
    val type: String,
    val action: String,
    val url: String?,
    val timestamp: Long?,
    val title: String,
    val summary: String?,
    val photos: List<SubCategoryPhoto>
)

/** Photo of a sub-tab: only the URL and its title as text. */
data class SubCategoryPhoto(
    val url: String,
    val text: String
)

data class KeywordCategory(
    val id: TabKeywordCategoryId,
    val type: String?,
    val action: String,
    val url: String?,
    val title: String,
    val photos: List<Photo>
)

data class ProviderCategory(
    val id: TabCategoryId,
    val url: String?,
    val title: String,
    val summary: String?,
    val photos: List<Photo>
)
