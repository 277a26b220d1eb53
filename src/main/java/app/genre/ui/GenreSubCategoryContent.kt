/*
 * Builds the sub-category screen for a GenreSubCategoryActivity inside AppTheme. It reads the
 * "is_nurturing" extra set by GenreSubCategoryIntents to choose the analytics screen name,
 * collects the view model's uiState and firstTabAddDialog as Compose state, and hands
 * GenreSubCategoryScreen remembered callbacks. Those callbacks finish the activity, clear the
 * dialog through showFirstTabAddDialogEnd, and forward sub-category taps to the activity together
 * with the analytics service and screen name.
 */
package app.genre.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics.params.GenreSubCategory
import app.analytics.params.NurturingGenreSubCategory
import app.genre.subcategory.GenreSubCategoryScreen
import app.theme.AppTheme
import app.theme.LocalAnalyticsService
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity

class GenreSubCategoryContent(
    private val activity: GenreSubCategoryActivity
) {

    @Composable
    fun Content() {
        val analyticsService = activity.analyticsService
        val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
        AppTheme(false, getArticleFontSizeUseCase(), analyticsService) {
            val currentAnalyticsService = LocalAnalyticsService.current
            // Defaults to false when the extra is absent, which selects the plain GenreSubCategory
            // name.
            val isNurturing = activity.intent.getBooleanExtra("is_nurturing", false)
            // Both screen names carry the genre category id, so events from different categories
            // are told apart.
            val screenName: ScreenName = if (isNurturing) {
                NurturingGenreSubCategory(activity.viewModel.genreCategory.id)
            } else {
                GenreSubCategory(activity.viewModel.genreCategory.id)
            }
            val genreCategory = activity.viewModel.genreCategory
            val uiState = activity.viewModel.uiState.collectAsState()
            val firstTabAddDialog = activity.viewModel.firstTabAddDialog.collectAsState()
            val viewModel = activity.viewModel
            // A method reference remembered per view model, so the callback stays the same object
            // across recompositions.
            val onFirstTabAddDialogEnd = remember(viewModel) { viewModel::showFirstTabAddDialogEnd }
            val onBackClick = remember(activity) { { activity.finish() } }
            // The screen name is a key, so switching between nurturing and plain names rebuilds
            // the lambda with the right one.
            val onSubCategoryClick = remember(currentAnalyticsService, screenName, activity) {
                { item: GenreSubCategorySelectState ->
                    activity.onSubCategoryClick(currentAnalyticsService, screenName, item)
                }
            }
            GenreSubCategoryScreen(
                genreCategory,
                uiState,
                firstTabAddDialog,
                screenName,
                onFirstTabAddDialogEnd,
                onBackClick,
                onSubCategoryClick,
                Modifier.fillMaxSize(),
                isNurturing
            )
        }
    }
}
