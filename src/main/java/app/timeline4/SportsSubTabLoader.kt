/*
 * Preloads timeline data for the sports subtabs around the selected subtab. It uses the same
 * two-either-side window as the ranking loader, but wraps each subtab id directly in a CategoryId.
 * The preload gets the reload interval and received push topics, and exceptions become a failed
 * Result.
 */
package app.timeline4

import app.tabs2.CategoryId
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import timeline.TimelineRepository

class SportsSubTabLoader(
    private val timelineRepository: TimelineRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val pushNotificationRepository: PushTopicsCoordinator
) {
    suspend fun loadSportsSubTabs(
        subtabId: String,
        sportsSubtabList: List<SportsSubTabListData.SportsSubtabItem>?
    ): Result<Unit> = runCatching {
        // A missing list or an unknown subtab id returns success without preloading.
        if (sportsSubtabList == null) return@runCatching
        
        val centerIndex = sportsSubtabList.indexOfFirst { it.id == subtabId }
        if (centerIndex == -1) return@runCatching
        
        // 選択中サブタブの前後のサブタブを対象にする
        val targetTabs = if (centerIndex > 0) {
            val start = maxOf(centerIndex - 2, 0)
            val end = minOf(centerIndex + 2, sportsSubtabList.size - 1)
            sportsSubtabList.slice(start..end)
                .asSequence()
                .filter { it.id != subtabId }
                .toList()
        } else {
            // When the first subtab is selected, the first four minus itself give three targets.
            sportsSubtabList.take(4)
                .asSequence()
                .filter { it.id != subtabId }
                .toList()
        }
        
        val categoryIds = targetTabs.map { CategoryId(it.id) }
        
        timelineRepository.preloadByCategoryId(categoryIds, remoteConfigRepository.getReloadIntervalMillis(), pushNotificationRepository.readReceivedTopics(), null)
    }
}
