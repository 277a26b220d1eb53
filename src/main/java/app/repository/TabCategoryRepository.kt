package app.repository

import app.tabs.TabCategoryGroups

/**
 * Source of the categories that can be added as tabs.
 */
interface TabCategoryRepository {
    suspend fun fetchTabCategories(): Result<TabCategoryGroups>
}
