package app.license.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import app.theme.AppTheme

/**
 * ライセンス画面: the licence list (ScreenContentLambda kind 0) over the view model's result and licences, in the
 * app theme at the configured font size. The view model loads the licences when it is created.
 */
@Composable
fun LicensesScreen(
    viewModel: LicensesViewModel,
    eventLogger: AnalyticsService,
    onCloseClick: () -> Unit,
    configurationRepository: SettingsObserver,
) {
    AppTheme(false, configurationRepository.observeSettings(), eventLogger) {
        val result = viewModel.result.collectAsState()
        val licenses = viewModel.licenses.collectAsState()
        val listState = rememberLazyListState()
        ScreenContentLambda(result.value, eventLogger, listState, licenses.value, viewModel, 0).invoke(currentComposer, 0)
    }
}
