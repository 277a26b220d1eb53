/*
 * Refreshes the main timeline at most once per hourly window. It clears expired push topics and
 * skips the work while the timeline cache is still valid. Otherwise it preloads the timeline, and
 * preloads again after a cleanup task if the edition status changed during the load. It then moves
 * the next refresh to the top of the following hour. invoke and checkCacheValid share
 * nextRefreshMillis, so each call depends on earlier ones.
 */
package app.timeline4

import app.tabs2.CategoryId
import push2.PushTopicsCoordinator
import app.content.EditionsStatusRepository
import app.content.TimelineCacheCleaner
import timeline.TimelineRepository
import java.util.Calendar

class RefreshTimelineUseCase(
    private val timelineRepository: TimelineRepository,
    private val editionsStatusRepository: EditionsStatusRepository,
    private val timelineCacheRepository: TimelineCacheCleaner,
    private val pushNotificationRepository: PushTopicsCoordinator
) {
    
    /**
     * Zero until the first full refresh, so the first window computed is negative.
     */
    private var nextRefreshMillis: Long = 0L
    
    suspend operator fun invoke(): Result<Unit> = runCatching {
        pushNotificationRepository.removeExpiredTopics()
        
        // Editionステータスを取得
        val editionStatus = editionsStatusRepository.getCurrentStatus()
        
        // タイムラインタブのキャッシュ状態をチェック
        val isCacheValid = checkCacheValid()
        
        // A valid cache returns early without moving nextRefreshMillis forward.
        if (isCacheValid) return@runCatching
        
        val categoryIds = listOf(CategoryId.TIMELINE)
        val cacheExpirationMillis = nextRefreshMillis - System.currentTimeMillis()
        timelineRepository.preloadByCategoryId(categoryIds, cacheExpirationMillis, pushNotificationRepository.readReceivedTopics(), null).getOrThrow()
        
        // Editionステータスを再取得
        val newEditionStatus = editionsStatusRepository.getCurrentStatus()
        // A null or empty status before the load never triggers the reload.
        if (editionStatus != null && editionStatus.isNotEmpty() && editionStatus != newEditionStatus) {
            pushNotificationRepository.runCleanupTask()
            val reloadCategoryIds = listOf(CategoryId.TIMELINE)
            val reloadExpirationMillis = nextRefreshMillis - System.currentTimeMillis()
            timelineRepository.preloadByCategoryId(reloadCategoryIds, reloadExpirationMillis, pushNotificationRepository.readReceivedTopics(), null).getOrThrow()
        }
        
        // 次回更新時間を次の正時に更新
        val calendar = Calendar.getInstance()
        // At 10:37:12 this yields 11:00:00.000. A failed preload above throws first, so the time
        // stays unchanged.
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        nextRefreshMillis = calendar.timeInMillis
    }
    
    private suspend fun checkCacheValid(): Boolean {
        val staleMillis = nextRefreshMillis - System.currentTimeMillis()
        return timelineCacheRepository.isCategoryCacheValid(CategoryId.TIMELINE, staleMillis)
    }
}
