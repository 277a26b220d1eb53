package timeline

import ads.source.types.TimelineItem
import androidx.paging.PagingData
import app.tabs2.CategoryId
import kotlinx.coroutines.flow.Flow

/**
 * Loads timelines into the cache ahead of display.
 */
interface TimelineRepository {
    /**
     * Fetches the first page of each category whose cache is older than [reloadIntervalTime]
     * milliseconds. [pushTopics] are the push topics the user received; [followIds] is passed on as
     * given.
     */
    suspend fun preloadByCategoryId(
        categoryIds: List<CategoryId>,
        reloadIntervalTime: Long,
        pushTopics: List<String>?,
        followIds: List<String>?
    ): Result<Unit>

    /**
     * Pages the timeline of [categoryId]: cached pages younger than [reloadIntervalTime] ms are
     * reused; [pushTopics] go with the request; [isFormId] leaves the pickup keyword parts out.
     */
    fun createPager(
        categoryId: CategoryId,
        reloadIntervalTime: Long,
        pushTopics: List<String>?,
        isFormId: Boolean
    ): Flow<PagingData<List<TimelineItem>>>
}
