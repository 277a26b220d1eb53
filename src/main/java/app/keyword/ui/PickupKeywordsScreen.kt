package app.keyword.ui

import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity
import androidx.compose.runtime.Composable

/**
 * ピックアップキーワード画面: a keyword field; each search sends the word to the view model's events and the
 * latest paged result (eventState) lists its keywords' titles.
 */
@Composable
fun PickupKeywordsScreen(
    view: PickupKeywordsActivity,
    viewModel: PickupKeywordsViewModel,
    eventLogger: AnalyticsService,
    configurationRepository: SettingsObserver,
) {
    KeywordSearchLayout("ピックアップキーワード", { view.finish() }, viewModel.eventState, { viewModel.events.emit(it) },
        eventLogger, configurationRepository)
}
