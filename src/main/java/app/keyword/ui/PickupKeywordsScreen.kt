package app.keyword.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity

/**
 * ピックアップキーワード画面: the tree's content of the activity (PickupKeywordsScreenLambda: variant 0 the screen
 * over the view model's states, any other variant the screen in the app theme).
 */
@Composable
fun PickupKeywordsScreen(
    view: PickupKeywordsActivity,
    viewModel: PickupKeywordsViewModel,
    eventLogger: AnalyticsService,
    configurationRepository: SettingsObserver,
) {
    PickupKeywordsScreenLambda(view, 1).invoke(currentComposer, 0)
}
