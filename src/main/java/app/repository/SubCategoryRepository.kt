package app.repository

import app.tabs.SubCategory
import app.tabs2.CategoryId

/**
 * Source of a genre's sub-categories.
 */
interface SubCategoryRepository {
    suspend fun fetchSubCategories(categoryId: CategoryId): Result<List<SubCategory>>
}
