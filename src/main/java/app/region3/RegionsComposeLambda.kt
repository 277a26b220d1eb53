/*
 * Renders the regional keyword search screen for a SearchKeywordRegionsActivity. Index 0 collects
 * the view model's flows, wraps activity and view model callbacks, and hands them with default
 * color tokens to SearchKeywordRegionsScreen. Any other index builds a fresh index-0 instance
 * inside ThemeHost.
 */
package app.region3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ColorTokens
import app.theme.ThemeHost
import app.ui.SearchKeywordRegionsScreen
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity

/**
 * 地域キーワード検索画面のコンテンツ。
 * index 0 は画面本体を、それ以外はテーマを適用したうえで画面本体を描画する。
 */
internal class RegionsComposeLambda(
    private val activity: SearchKeywordRegionsActivity,
    private val index: Int,
) {
    @Composable
    fun Content() {
        when (index) {
            0 -> {
                val viewModel = activity.viewModel
                // The screen gets LazyPagingItems rather than the raw paging flow.
                val regions = viewModel.regionsPagingFlow.collectAsLazyPagingItems()
                // This collects only while the lifecycle is at least STARTED; the State object
                // itself is passed down, so the screen reads its value.
                val searchState = viewModel.searchStateFlow.collectAsStateWithLifecycle()
                // Keyed on activity, so the same lambda survives recompositions and is rebuilt
                // only for a different activity.
                val onRegionClick: (Any?) -> Unit = remember(activity) {
                    { region -> activity.onRegionClick(region) }
                }
                val onFirstTabAdd: (Any?, Any?) -> Unit = remember(activity) {
                    { region, name -> activity.onFirstTabAdd(region, name) }
                }
                val dialogState = viewModel.dialogStateFlow.collectAsStateWithLifecycle()
                val tabState = viewModel.tabStateFlow.collectAsStateWithLifecycle()
                // This method reference is rebuilt only when the view model instance changes.
                val onFirstTabAddDialogEnd = remember(viewModel) { viewModel::showFirstTabAddDialogEnd }
                SearchKeywordRegionsScreen(
                    regions,
                    searchState,
                    onRegionClick,
                    onFirstTabAdd,
                    dialogState,
                    tabState,
                    onFirstTabAddDialogEnd,
                    ColorTokens.Default,
                )
            }

            else -> {
                // The font size and analytics values are read from the activity each time this
                // branch recomposes.
                ThemeHost(false, activity.getArticleFontSizeUseCase(), activity.analyticsService) {
                    // Index 0 takes the first branch, so the nesting stops after one level.
                    RegionsComposeLambda(activity, 0).Content()
                }
            }
        }
    }
}
