/*
 * Removes a category's cached timeline, or checks whether the newest cached article of that
 * category is still fresh, both through the shared timeline cache.
 */
package app.content

import app.state4.TimelineCache
import app.tabs2.CategoryId
import logging.LogHolder

class TimelineCacheCleaner(
    private val timelineCacheDataSource: TimelineCache
) {
    suspend fun clearCategory(categoryId: CategoryId) {
        timelineCacheDataSource.removeCategory(categoryId)
    }

    // Returns true while the newest cached article of the category is within the timeout.
    suspend fun isCategoryCacheValid(categoryId: CategoryId, cacheInvalidationTimeout: Long): Boolean {
        // Matches cache keys by categoryId only and takes the first match.
        val category = timelineCacheDataSource.getCache().keys.find {
            it.categoryId == categoryId
        }
        return if (category != null) {
            val articles = timelineCacheDataSource.getCache()[category] ?: return false
            // maxOf needs at least one article; an empty article map makes it throw
            // NoSuchElementException.
            val latestSaveTime = articles.values.maxOf { it.saveTime }
            val now = System.currentTimeMillis()
            if (categoryId == CategoryId.TIMELINE) {
                LogHolder.logger.debug("$categoryId")
            }
            // Example: with timeout 60000 and the newest save 90000 ms ago this gives false; an
            // age equal to the timeout still counts as valid.
            if (now - latestSaveTime > cacheInvalidationTimeout) {
                false
            }
            else {
                true
            }
        } else {
            false
        }
    }
}
