/*
 * Screen-level state for the ranking tabs: it builds the category list once and keeps the current
 * genre, deep link jump target and period in uiState. A genre change through selectTab or a deep
 * link also preloads that genre's timeline. A collector started in init turns each
 * ShowRankingTabDestination from the shared pending flow into such an update. PeriodSyncSuspend
 * reads isDeepLinkPending to decide whether a period choice may move the tab.
 */
package app.ranking.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.ShowRankingTabDestination
import app.ranking.tabs.RankingTabCategoryProvider
import app.ranking.tabs.RankingTabIdNamePair
import app.timeline4.RankingTabLoader
import app.dispatch7.ViewStateHolder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RankingTabViewModel(
    getRankingTabCategoryListUseCase: RankingTabCategoryProvider,
    preloadRankingTimelineUseCase: RankingTabLoader,
    deepLinkMainPendingFlow: ViewStateHolder,
) : ViewModel() {
    val preloadRankingTimelineUseCase: RankingTabLoader = preloadRankingTimelineUseCase
    private val deepLinkMainPendingFlow: ViewStateHolder = deepLinkMainPendingFlow
    /**
     * Must not be empty, as the initial state and the deep link fallback both call first().
     */
    private val categories: ImmutableList<RankingTabIdNamePair> =
        getRankingTabCategoryListUseCase.rankingTabCategoryRepository.categories().toImmutableList()
    val isRefreshing = MutableStateFlow(false)
    /**
     * Starts on the first category, with no tab to jump to and the daily period.
     */
    private val _uiState = MutableStateFlow(
        RankingUiState(
            categories.first(),
            categories,
            null,
            PeriodType.Daily
        )
    )
    // Mutable as the tree's period handler (MultiActionLambda kind 5) stores selectedPeriod in it.
    val uiState: MutableStateFlow<RankingUiState> = _uiState
    private val deepLinkReceived = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime; destinations of any other type are ignored.
            deepLinkMainPendingFlow.state.collect { destination ->
                if (destination is ShowRankingTabDestination) {
                    handleDeepLink(destination)
                }
            }
        }
    }

    private fun handleDeepLink(deepLink: ShowRankingTabDestination) {
        deepLinkReceived.value = true
        val rankingTabCategory: RankingTabIdNamePair =
            categories.firstOrNull { category -> category.tabId == deepLink.genre } ?: categories.first()
        // One atomic update, so observers never see the new genre with the old period or jump
        // target.
        _uiState.update { value ->
            value.copy(currentGenreNamePair = rankingTabCategory, jumpTarget = rankingTabCategory, selectedPeriod = deepLink.period)
        }
        preloadRankingTimeline(rankingTabCategory.tabId)
    }

    fun isDeepLinkPending(): Boolean {
        // Needs both a received deep link and a tab to jump to; deepLinkReceived is only ever set to true
        // here.
        return deepLinkReceived.value && _uiState.value.jumpTarget != null
    }

    fun preloadRankingTimeline(genreId: String) {
        // Kind 1 makes PreloadRankingSuspend switch to Dispatchers.IO; being in viewModelScope,
        // the load is cancelled when the view model is cleared.
        viewModelScope.launch(block = PreloadRankingSuspend(this, genreId, 1))
    }

    fun selectTab(tabIdNamePair: RankingTabIdNamePair) {
        // Only the genre changes; jumpTarget and selectedPeriod stay as they were.
        _uiState.update { value -> value.copy(currentGenreNamePair = tabIdNamePair) }
        preloadRankingTimeline(tabIdNamePair.tabId)
    }
}
