package app.category

// The tab-selectable category groups use case under the name the injectors give it.
typealias GetTabSelectableCategoryGroupUseCase = app.ranking.tabs.TabCategoryLoader
