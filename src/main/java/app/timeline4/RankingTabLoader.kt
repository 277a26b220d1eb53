/*
 * Preloads timeline data for the ranking tabs around the selected tab. It picks up to four nearby
 * tabs, maps each to a ranking category id and passes them to the timeline repository with the
 * remote-config reload interval and the received push topics. Any exception is captured in the
 * returned Result.
 */
package app.timeline4

import app.tabs2.CategoryIdFactory
import news.category.NewsCategories
import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import timeline.TimelineRepository

class RankingTabLoader(
    private val timelineRepository: TimelineRepository,
    private val rankingTabCategoryRepository: NewsCategories,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val pushNotificationRepository: PushTopicsCoordinator
) {
    suspend fun loadRankingTabs(tabId: String): Result<Unit> = runCatching<Unit> {
        val tabCategories = rankingTabCategoryRepository.categories()
        val centerIndex = tabCategories.indexOfFirst { it.tabId == tabId }
        
        // An unknown tab id preloads nothing and still succeeds.
        if (centerIndex != -1) {
            // 選択中タブの前後のタブを対象にする
            val targetTabs = if (centerIndex > 0) {
                // The window is two tabs on either side, clamped to the list. With seven tabs and
                // center 3, the slice 1..5 minus the selected tab leaves four.
                val start = maxOf(centerIndex - 2, 0)
                val end = minOf(centerIndex + 2, tabCategories.size - 1)
                val rangeItems = tabCategories.slice(start..end)
                rangeItems.asSequence()
                    .filter { it.tabId != tabId }
                    .toList()
            } else {
                tabCategories.take(4)
                    .asSequence()
                    .filter { it.tabId != tabId }
                    .toList()
            }

            val categoryIds = targetTabs.map { CategoryIdFactory.rankingId(it.tabId, null) }
            
            timelineRepository.preloadByCategoryId(categoryIds, remoteConfigRepository.getReloadIntervalMillis(), pushNotificationRepository.readReceivedTopics(), null)
        }
    }
}
