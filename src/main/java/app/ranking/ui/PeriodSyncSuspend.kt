/*
 * Applies a period choice for one ranking tab as a suspend block. An unchanged period is ignored,
 * and a pending deep link only stores the period. Otherwise a tab other than the current genre
 * first resets the day index and pager to page 0 and is selected, then the period is stored.
 */
package app.ranking.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.ranking.tabs.RankingTabIdNamePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PeriodSyncSuspend(
    private val selectedPeriodState: MutableState<PeriodType>,
    private val period: PeriodType,
    private val tabViewModel: RankingTabViewModel,
    private val tab: RankingTabIdNamePair,
    private val selectedIndexState: MutableState<Int>,
    private val scope: CoroutineScope,
    private val uiState: MutableState<RankingUiState>,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (selectedPeriodState.value == period) {
            return
        } else if (tabViewModel.isDeepLinkPending()) {
            selectedPeriodState.value = period
            return
        } else {
            if (uiState.value.currentGenreNamePair != tab) {
                selectedIndexState.value = 0
                scope.launch { pagerState.scrollToPage(0) }
                tabViewModel.selectTab(tab)
            }
            selectedPeriodState.value = period
            return
        }
    }
}
