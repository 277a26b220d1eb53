/*
 * Clears cached data for a timeline category and reports the outcome as a Result. Without user-tab
 * refresh, only that category's timeline cache is cleared. With it, the user tabs are loaded and
 * their timeline and ad caches are cleared, followed by those of the given category. The weather,
 * fortune and transfer caches are then emptied, and the top category also updates the point status
 * through the authenticator.
 */
package app.timeline4

class TimelineCacheRefresher(
    private val timelineCacheRepository: app.content.TimelineCacheCleaner,
    private val userTabRepository: app.continuations.UserTabRepository,
    private val advertisementCacheRepository: ads.cache.AdViewCache,
    private val weatherCacheRepository: app.storage2.WeatherCacheHolder,
    private val fortuneCacheRepository: app.continuation.FortuneCacheHolder,
    private val transferCacheRepository: app.transfer.TransferCacheHolder,
    private val dPointRepository: app.auth2.PpointStatusUpdater,
    private val rpCookieAuthenticatorHelper: daccount.auth.DAccountAuthRefresher,
) {
    suspend fun refreshCaches(
        categoryId: app.tabs2.CategoryId,
        refreshUserTabs: Boolean,
    ): Result<Unit> = runCatching {
        if (refreshUserTabs) {
            // getOrThrow makes a failed tab load abort the run before any cache is cleared.
            val userTabs = userTabRepository.loadTabs().getOrThrow()
            userTabs.forEach { userTab ->
                timelineCacheRepository.clearCategory(
                    app.tabs2.CategoryId(userTab.id.id)
                )
                // Ad cache entries are keyed by a display id built from the same tab id string.
                advertisementCacheRepository.advertisementCacheDataSource.removeEntriesFor(
                    display.keys.TabDisplayId(userTab.id.id)
                )
            }
            // The given category is cleared even when no user tab matches it.
            timelineCacheRepository.clearCategory(
                app.tabs2.CategoryId(categoryId.id)
            )
            advertisementCacheRepository.advertisementCacheDataSource.removeEntriesFor(
                display.keys.TabDisplayId(categoryId.id)
            )
            weatherCacheRepository.weatherCacheDataSource.clear()
            fortuneCacheRepository.fortuneCacheDataSource.clearCache()
            transferCacheRepository.transferCacheDataSource.clearCache()

            // Only the top category re-authenticates and refreshes the point status
            if (categoryId == app.tabs2.CategoryId.GENRE_TOP) {
                rpCookieAuthenticatorHelper.authenticateAndRun {
                    dPointRepository.updateStatus()
                }
            }
        } else {
            timelineCacheRepository.clearCategory(categoryId)
        }
    }
}
