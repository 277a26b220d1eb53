/*
 * Builds a timeline pager for a category. It reads the received push topics once, then passes them
 * to the timeline repository along with the remote reload interval and a sports flag.
 */
package app.timeline4

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class SportsSubtabObserver(
    private val timelineRepository: timeline.TimelineRepository,
    private val remoteConfigRepository: app.remoteconfig.RemoteConfigRepository,
    private val pushNotificationRepository: push2.PushTopicsCoordinator,
    private val getSportsSubtabUseCase: app.callbacks2.Callback,
) {
    /**
     * The upstream emits once, so flatMapLatest yields a single pager flow. isFormId holds only
     * for the genre_sports id when the callback returns a non-null sub-tab list, and && skips the
     * callback for every other id.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeSubtabs(categoryId: app.tabs2.CategoryId) =
        flow { emit(pushNotificationRepository.readReceivedTopics()) }.flatMapLatest { topics ->
            val isFormId = categoryId.id == "genre_sports"
            && getSportsSubtabUseCase.getSportsSubTabList() != null
            timelineRepository.createPager(
                categoryId = categoryId,
                reloadIntervalTime = remoteConfigRepository.getReloadIntervalMillis(),
                pushTopics = topics,
                isFormId = isFormId,
            )
        }

    /** The view models call it as a use case. */
    operator fun invoke(categoryId: app.tabs2.CategoryId) = observeSubtabs(categoryId)
}
