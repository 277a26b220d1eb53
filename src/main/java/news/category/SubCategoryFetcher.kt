/*
 * Fetches the subcategories of one category and maps each row into a SubCategory holding its id,
 * title and photo URLs. Any API or mapping exception comes back as a failed Result instead of
 * being thrown.
 */
package news.category

import app.repository.SubCategoryRepository
import app.tabs.SubCategory
import app.tabs.SubPhoto
import app.tabs2.CategoryId
import app.tabs2.SubCategoryId
import category.api.SubTabCategoryApi

class SubCategoryFetcher(
    private val subCategoryApiService: SubTabCategoryApi
): SubCategoryRepository {
    override suspend fun fetchSubCategories(categoryId: CategoryId): Result<List<SubCategory>> = runCatching {
        subCategoryApiService.fetchSubCategories(categoryId.id).rows.map { response ->
            val subCategory = response.data.first()
            SubCategory(
                SubCategoryId(subCategory.id),
                subCategory.title,
                subCategory.photos.map { photoResponse ->
                    SubPhoto(url = photoResponse.url)
                }
            )
        }
    }
}
