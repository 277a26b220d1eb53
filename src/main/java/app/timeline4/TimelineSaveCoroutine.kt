/*
 * Builds the timeline-category pager from the remote-config reload interval and the received push
 * topics, tagged with the given source, without a timeline snapshot. Everything the pager emits is
 * forwarded into the caller's collector.
 */
package app.timeline4

import app.tabs2.CategoryId
import app.util3.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the timeline pager for the given source into the collector.
 */
class TimelineSaveCoroutine(private val dependencies: TimelineDependencies, private val source: String) {

    suspend fun apply(collector: FlowCollector<Any?>, value: Any?) {
        // Read once per call, so a later config or topic change needs another call.
        val reloadInterval = dependencies.remoteConfigRepository.reloadInterval
        val pushTopics = dependencies.pushNotificationRepository.readReceivedTopics()

        val items = AppUtils.createPager(
            repository = dependencies.timelineRepository,
            categoryId = CategoryId.TIMELINE,
            reloadIntervalMillis = reloadInterval,
            pushTopics = pushTopics,
            source = source,
            createTimelineSnapshot = false,
        )

        collector.emitAll(items)
    }
}
