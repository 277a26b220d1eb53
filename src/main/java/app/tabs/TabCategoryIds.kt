package app.tabs

/** Id of a tab category of the tab settings list. */
data class TabCategoryId(val value: String)

/** Id of a sub-tab category. */
data class TabSubCategoryId(val value: String)

/** Id of a keyword category. */
data class TabKeywordCategoryId(val value: String)
