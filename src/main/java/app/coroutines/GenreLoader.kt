/*
 * Suspend steps run when a genre or ranking tab loads. The two load methods call the logger and
 * delayer only when loading is off and the view model's id differs from "genre_sports" or "all".
 * refreshRanking decides whether ranking caches need refreshing and always invokes the in-view
 * handler. It marks the ranking shown and reloads its tabs only when a refresh happened.
 */
package app.coroutines

import app.ranking.ui.RankingViewModel
import app.tabs2.CategoryId
import kotlinx.coroutines.flow.first
import render.adapters.ContentPadding

class GenreLoader {
    suspend fun loadSportsGenre(
        shouldLoad: Boolean,
        viewModel: SportsSubTabViewModel,
        delayer: ContentPadding,
    ) {
        if (!shouldLoad && viewModel.subTabId != "genre_sports") {
            LogHolder.logDebug()
            delayer.delay(0)
        }
    }
    suspend fun loadGenre(
        shouldLoad: Boolean,
        viewModel: RankingViewModel,
        delayer: ContentPadding,
    ) {
        if (!shouldLoad && viewModel.genreId != "all") {
            LogHolder.logDebug()
            delayer.delay(0)
        }
    }
    suspend fun refreshRanking(
        shouldLoad: Boolean,
        viewModel: RankingViewModel,
        categoryId: CategoryId,
        shouldStream: Boolean,
    ) {
        val rankingId = viewModel.genreId
        val rankingCachePreloader = viewModel.timelineCacheRefresher
        // A forced load refreshes caches with true; a streamed check refreshes with false only on
        // a badge. Example: shouldLoad false, shouldStream true, non-V2 timeline, hasDailyBadge
        // true gives shouldReload true.
        val shouldReload = if (shouldLoad) {
            rankingCachePreloader.refreshCaches(categoryId, true)
            true
        } else if (shouldStream) {
            val badgeState = viewModel.streamRankingBadgeStateUseCase().first()
            // V2 timelines, judged from the category and the genre id, check the weekly badge and
            // others the daily one; a null badge state gives false.
            val checksRankingBadge = if (RankingViewModel.isRankingV2Timeline(
                    categoryId = categoryId,
                    tabId = rankingId
                )
            ) badgeState != null && badgeState.hasWeeklyBadge
            else badgeState != null && badgeState.hasDailyBadge
            if (checksRankingBadge) {
                rankingCachePreloader.refreshCaches(categoryId, false)
                true
            } else false
        } else false
        // Runs on every path before the early return, so the handler fires even when nothing
        // reloads.
        viewModel.timelineItemInviewHandler.invoke()
        if (!shouldReload) return
        // Uses rankingId read on entry, and marks the ranking shown before its tabs load.
        RankingViewModel.markRankingShown(viewModel, categoryId)
        viewModel.rankingTabLoader.loadRankingTabs(rankingId)
    }
}
