package app.timeline4

import ads.source.types.TimelineItem
import androidx.paging.PagingData
import app.tabs2.CategoryId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import timeline.TimelineRepository

/**
 * Dependencies required for building the timeline pager.
 */
class TimelineDependencies(
    val timelineRepository: TimelineRepository,
    val remoteConfigRepository: RemoteConfigRepository,
    val pushNotificationRepository: PushTopicsCoordinator,
) {
    /**
     * The editions timeline pager (category "timeline"); reload interval and received push topics
     * are read once per collection. The push's topic ids select the push mode in the view model;
     * the pager has no slot for them.
     */
    fun observeEditions(topicsIds: String?): Flow<PagingData<List<TimelineItem>>> = flow {
        emitAll(
            timelineRepository.createPager(
                categoryId = CategoryId.TIMELINE,
                reloadIntervalTime = remoteConfigRepository.getReloadIntervalMillis(),
                pushTopics = pushNotificationRepository.readReceivedTopics(),
                isFormId = false,
            )
        )
    }
}
