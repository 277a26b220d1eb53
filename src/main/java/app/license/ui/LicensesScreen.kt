/*
 * Draws the licence screen inside the app theme from two view-model flows: result picks what shows
 * under the top bar, and licenses supplies the rows. The Loaded branch lists licences from the
 * separate licenses flow, not from the state value itself. Error shows the throwable's message and
 * a retry row that calls loadLicenses again.
 */
package app.license.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics2.AnalyticsService
import app.setting.SettingTopBar
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.R

/**
 * ライセンス画面: a top bar with the title and close action, then the view model's result: a progress
 * indicator while loading, the licence list once loaded, the error with a retry otherwise. The tree's
 * body (ScreenContentLambda kind 0) is written against decompiled compose internals and stays out.
 */
@Composable
fun LicensesScreen(
    viewModel: LicensesViewModel,
    eventLogger: AnalyticsService,
    onCloseClick: () -> Unit,
    configurationRepository: SettingsObserver,
) {
    AppTheme(false, configurationRepository.observeSettings(), eventLogger) {
        // Result and licenses are collected separately, so a Loaded state met with an empty
        // licenses list draws an empty list.
        val result = viewModel.result.collectAsState()
        val licenses = viewModel.licenses.collectAsState()
        // Remembered outside the when, so the scroll position outlives a switch to Error and back
        // to Loaded after a retry.
        val listState = rememberLazyListState()
        Column(Modifier.fillMaxSize()) {
            SettingTopBar(stringResource(R.string.license_top_title), stringResource(R.string.close), onCloseClick)
            // Any other ScreenState draws nothing below the top bar.
            when (val state = result.value) {
                is Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
                is Loaded -> LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, PaddingValues(16.dp)) {
                    items(licenses.value) { license ->
                        Column(Modifier.padding(vertical = 8.dp)) {
                            Text(license.name)
                            Text(license.author)
                            Text(license.license)
                            Text(license.description)
                        }
                    }
                }
                is Error -> Column(Modifier.padding(16.dp)) {
                    // A throwable without a message shows an empty line.
                    Text(state.throwable.message.orEmpty())
                    // Tapping retry only asks the view model to reload; the screen redraws when
                    // result changes.
                    Text(stringResource(R.string.setting_retry), Modifier.clickable { viewModel.loadLicenses() }.padding(vertical = 8.dp))
                }
                else -> Unit
            }
        }
    }
}
