/*
 * Fetches tab categories by passing the call straight to the repository.
 */
package app.ranking.tabs

import app.repository.TabCategoryRepository

class TabCategoryLoader(
    private val tabCategoryRepository: TabCategoryRepository
) {

    suspend fun fetchTabCategories() = tabCategoryRepository.fetchTabCategories()
}
