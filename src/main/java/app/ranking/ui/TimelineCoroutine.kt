/*
 * Runs one of three view-model actions, chosen by kind, as a suspending body. Kind 0 refreshes the
 * timeline and ad caches for the current tab, kind 1 returns whether item's tab cache is valid,
 * and any other kind marks item's ranking as shown.
 */
package app.ranking.ui

import display.keys.CategoryDisplayId
import app.tabs2.CategoryId
import timber.log.Timber

class TimelineCoroutine(
    val viewModel: RankingViewModel,
    var item: CategoryId?,
    val kind: Int
) {
    /**
     * Kind 0 is the only branch that never reads item, so a null item is fine here.
     */
    constructor(viewModel: RankingViewModel) : this(viewModel, null, 0)

    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // If there is no current tab, this returns Unit and refreshes nothing.
                val currentTab = viewModel.timelineState.value ?: return Unit

                viewModel.clearTimelineCacheUseCase.refreshCaches(currentTab, shouldRefreshTab = false)
                viewModel.clearAdvertisementCacheUseCase.refreshAdvertisement(CategoryDisplayId(currentTab.id))
            }
            1 -> {
                val isValid = viewModel.isTimelineCacheValidUseCase.isTabCacheValid(item!!)
                Timber.d("timeline tab cache : $item / $isValid")
                return isValid
            }
            else -> {
                viewModel.markRankingShown(item!!)
            }
        }
        return Unit
    }
}
