package app.timeline4

import app.tabs2.CategoryId
import remoteconfig.RemoteConfigRepository
import app.content.TimelineCacheCleaner

class CacheValidityChecker(
    private val timelineCacheRepository: TimelineCacheCleaner,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    suspend fun isTabCacheValid(categoryId: CategoryId): Boolean {
        // The remote-config reload interval is the staleness window. The validity check result is
        // returned as is.
        return timelineCacheRepository.isCategoryCacheValid(categoryId, remoteConfigRepository.getReloadIntervalMillis())
    }
}
