package app.ranking.tabs

/** The selectable tab category groups use case (MediaViewModel's) is [TabCategoryLoader]. */
typealias GetTabSelectableCategoryGroupUseCase = TabCategoryLoader
