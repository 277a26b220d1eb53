/*
 * Suspend extensions on the sports subtab view model that refresh or check its tab caches.
 */
package app.coroutines

import display.keys.CategoryDisplayId
import app.tabs2.CategoryId
import timber.log.Timber

internal suspend fun SportsSubTabViewModel.refreshSelectedTabCache() {
    // Returns without refreshing when no subtab is selected. Otherwise it refreshes the timeline
    // caches, then the ads for the same id.
    val current = selectedSubTabState.value ?: return
    clearTimelineCacheUseCase.refreshCaches(current, false)
    clearAdvertisementCacheUseCase.refreshAdvertisement(CategoryDisplayId(current.id))
}

internal suspend fun SportsSubTabViewModel.logTabCacheValidity(category: CategoryId): Boolean {
    val isValid = isTimelineCacheValidUseCase.isTabCacheValid(category)
    // Logs at error level on every call, whether the cache is valid or not.
    Timber.e("SubTabViewModel: $category valid=$isValid")
    return isValid
}
