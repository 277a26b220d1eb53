package timeline

import app.tabs2.CategoryId

/**
 * Loads timelines into the cache ahead of display.
 */
interface TimelineRepository {
    /**
     * Fetches the first page of each category whose cache is older than [page] milliseconds.
     * [OS] are the push topics the user received; [Ots] is passed on as given.
     */
    suspend fun preloadByCategoryId(
        categoryIds: List<CategoryId>,
        page: Long,
        OS: List<String>?,
        Ots: List<String>?
    ): Result<Unit>
}
