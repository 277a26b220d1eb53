/*
 * Fetches one category's subcategories by passing the call straight to the repository.
 */
package app.ranking.tabs

import app.tabs2.CategoryId
import app.repository.SubCategoryRepository

class SubCategoryLoader(
    private val subCategoryRepository: SubCategoryRepository,
) {
    suspend fun fetchSubCategories(categoryId: CategoryId) =
        subCategoryRepository.fetchSubCategories(categoryId)
}
