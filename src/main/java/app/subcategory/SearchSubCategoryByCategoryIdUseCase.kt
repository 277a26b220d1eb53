package app.subcategory

// The sub-category lookup use case under the name the injectors give it.
typealias SearchSubCategoryByCategoryIdUseCase = app.ranking.tabs.SubCategoryLoader
