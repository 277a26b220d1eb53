/*
 * Holds the state and callbacks shared by every page of the ranking pager, and Content draws one
 * page. Content looks the tab up by page index and gets a view model keyed by the tab's id. It
 * renders RankingPage with that view model, then overlays an 8dp top shadow and a pull-refresh
 * indicator coloured for the system's dark or light theme.
 */
package app.ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.factory.RankingViewModelFactory
import app.ranking.page.RankingPage
import app.theme.LocalAppColors
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

class RankingPageContent(
    val uiState: MutableState<RankingUiState>,
    val screenNameOf: (String) -> ScreenName,
    val isScreenActive: Boolean,
    val selectedPeriod: PeriodType,
    val showAdvertisement: Boolean,
    val isRefreshing: Boolean,
    val onTimelineItemClick: (Any?) -> Unit,
    val onPeriodSelect: (Any?) -> Unit,
    val showPeriodTabs: Boolean,
    val onRefresh: () -> Unit,
    val pullRefreshState: PullRefreshState,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PagerScope.Content(page: Int) {
        // The page index must be within tabs; reading uiState.value here makes the page recompose
        // when the state changes.
        val tab = uiState.value.tabs[page]
        Box(modifier = Modifier.fillMaxSize()) {
            val isSelected = tab == uiState.value.selectedTab
            // Any pending deep link day sets this on every page, not only the linked tab's page.
            val hasDeepLink = uiState.value.deepLinkDay != null
            val screenName = screenNameOf(tab.id)
            // The same key returns the view model already stored for that tab, so a page scrolled
            // away and back keeps its state; the callback only runs on first creation, and
            // remember keeps one callback object per tab.
            val viewModel = hiltViewModel<RankingViewModel, RankingViewModelFactory>(
                key = tab.id,
                creationCallback = remember(tab) { RankingFactoryFunction(tab, 1) },
            )
            // Arguments are positional, so their order must follow RankingPage's parameter list.
            RankingPage(
                isScreenActive,
                hasDeepLink,
                isSelected,
                selectedPeriod,
                screenName,
                showAdvertisement,
                isRefreshing,
                onTimelineItemClick,
                onPeriodSelect,
                showPeriodTabs,
                onRefresh,
                viewModel,
                null,
            )
            val colors = LocalAppColors.current
            // Shadow fading out below the top edge of the page
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Brush.verticalGradient(listOf(colors.headerShadow, Color.Transparent)))
                    .align(Alignment.TopCenter)
            )
            // Follows the device's dark mode setting, as does the content colour below.
            val backgroundColor = if (isSystemInDarkTheme()) {
                colors.indicatorBackgroundDark
            } else {
                colors.indicatorBackgroundLight
            }
            val contentColor = if (isSystemInDarkTheme()) {
                colors.indicatorContentDark
            } else {
                colors.indicatorContentLight
            }
            // Placed last in the Box so it draws above the page and the shadow; scale makes it
            // grow and shrink as it is pulled.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                scale = true,
            )
        }
    }
}
