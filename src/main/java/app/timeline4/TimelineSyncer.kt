package app.timeline4

import app.continuations.UserTabRepository
import app.tabs2.CategoryId
import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import timeline.TimelineRepository

/**
 * Preloads timeline data for the tabs next to a given tab.
 */
class TimelineSyncer(
    private val timelineRepository: TimelineRepository,
    private val userTabRepository: UserTabRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val pushNotificationRepository: PushTopicsCoordinator,
) {
    /**
     * Preloads timeline data for up to 2 neighbors on either side of the current tab.
     * If the tab is at position 0, the first 4 tabs are used instead.
     */
    suspend fun prefetchNeighbors(tabId: CategoryId): Result<Unit> = runCatching {
        // A failed tab load throws here, and runCatching turns it into a failed Result.
        val tabs = userTabRepository.loadTabs().getOrThrow()
        val idx = tabs.indexOfFirst { it.id.id == tabId.id }
        // A tab missing from the list is not an error: nothing is preloaded and the call succeeds.
        if (idx == -1) return Result.success(Unit)

        // Example: with 6 tabs and idx 3, start is 1 and end is 5, so tabs 1, 2, 4 and 5 are
        // preloaded.
        val neighbors = if (idx > 0) {
            // Tabs within two positions of the current one
            val start = (idx - 2).coerceAtLeast(0)
            val end = (idx + 2).coerceAtMost(tabs.size - 1)
            tabs.slice(start..end).asSequence().filter { it.id.id != tabId.id }.toList()
        } else {
            // At position 0, take the first 4 tabs
            tabs.take(4).asSequence().filter { it.id.id != tabId.id }.toList()
        }

        // Genre ids come from every tab, not only from the neighbors.
        val enabledGenreIds = tabs.filter { it.id.isGenre }.map { it.id.id }

        return timelineRepository.preloadByCategoryId(
            categoryIds = neighbors.map { tab -> CategoryId(tab.id.id) },
            reloadIntervalTime = remoteConfigRepository.getReloadIntervalMillis(),
            pushTopics = pushNotificationRepository.readReceivedTopics(),
            followIds = enabledGenreIds,
        )
    }
}
