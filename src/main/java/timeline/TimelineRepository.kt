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
     * Fetches the first page of each category whose cache is older than [page] milliseconds.
     * [OS] are the push topics the user received; [Ots] is passed on as given.
     */
    suspend fun preloadByCategoryId(
        categoryIds: List<CategoryId>,
        page: Long,
        OS: List<String>?,
        Ots: List<String>?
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
