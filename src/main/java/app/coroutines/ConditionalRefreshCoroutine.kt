/*
 * Gates two paging refreshes behind three flags: each function forwards its view model, repository
 * and config to a helper only when isLoaded, isActive and isReady are all true, and otherwise
 * returns without effect. The sports path passes true as an extra argument, and the ranking path
 * passes true and false.
 */
package app.coroutines

import app.state.MutableValue
import s8.LoadingIndicator
import app.core2.ApsUrlUtils
import app.ranking.ui.RankingViewModel
import app.compose.timeline.TimelineHelpers

suspend fun refreshSportsIfReady(
    stateHolder: SportsViewModel,
    repository: LoadingIndicator,
    config: MutableValue<Boolean>,
    isLoaded: Boolean,
    isActive: Boolean,
    isReady: Boolean
) {
    if (isLoaded && isActive && isReady) {
        TimelineHelpers.refreshPagingSuspend(stateHolder, repository, config, true)
    }
}

suspend fun refreshRankingIfReady(
    rankingViewModel: RankingViewModel,
    repository: LoadingIndicator,
    config: MutableValue<Boolean>,
    isLoaded: Boolean,
    isActive: Boolean,
    isReady: Boolean
) {
    if (isLoaded && isActive && isReady) {
        ApsUrlUtils.refreshRankingPagingSuspend(rankingViewModel, repository, config, true, false)
    }
}
