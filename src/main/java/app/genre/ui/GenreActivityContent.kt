/*
 * Renders the genre screen for a GenreActivity inside AppTheme, taking the font size and analytics
 * service from the activity. The view model's uiState is collected as Compose state so the screen
 * recomposes on each change, and category taps go back to the activity with the analytics service
 * read inside the theme.
 */
package app.genre.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.genre.screen.GenreScreen
import app.ranking.GenreCategory
import app.theme.AppTheme
import app.theme.LocalAnalyticsService
import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity

class GenreActivityContent(private val activity: GenreActivity) {

    @Composable
    fun Content() {
        val analyticsService = activity.analyticsService
        val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
        AppTheme(false, getArticleFontSizeUseCase(), analyticsService) {
            // Uses the service from LocalAnalyticsService at this point in the composition, not
            // the activity field passed to AppTheme.
            val currentAnalyticsService = LocalAnalyticsService.current
            val uiState = activity.viewModel.uiState.collectAsState()
            val onBackClick = remember(activity) { { activity.finish() } }
            // Keyed on the service and the activity, so the lambda keeps its identity across
            // recompositions and is rebuilt only when either changes.
            val onGenreCategoryClick = remember(currentAnalyticsService, activity) {
                { genreCategory: GenreCategory ->
                    activity.onGenreCategoryClick(currentAnalyticsService, genreCategory)
                }
            }
            GenreScreen(uiState, onBackClick, onGenreCategoryClick, Modifier.fillMaxSize())
        }
    }
}
