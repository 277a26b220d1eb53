package com.ixvano.android.dmenunews.ui.feature.setting.push

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics2.AnalyticsService
import app.push2.EveningPushCheckChanged
import app.push2.FromDmenuNewsPushCheckChanged
import app.push2.MorningPushCheckChanged
import app.push2.NightPushCheckChanged
import app.push2.NoonPushCheckChanged
import app.push2.PushCheckChange
import app.push2.UrgentPushCheckChanged
import app.setting.SettingTopBar
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.R

/**
 * プッシュ通知設定画面 of the activity that set this content: whether the system lets the app notify, then one
 * switch per push kind over the view model's uiState; flipping one saves it. (The tree's body,
 * app.ui.ScreenContentLambda's push case, stays out.)
 */
@Composable
fun PushSettingScreen(preferences: AnalyticsService, navigator: SettingsObserver) {
    val activity = LocalContext.current as SettingPushActivity
    AppTheme(false, navigator.observeSettings(), preferences) {
        val state = activity.viewModel.uiState.collectAsState().value
        Column(Modifier.fillMaxSize()) {
            SettingTopBar(stringResource(R.string.setting_push), stringResource(R.string.back)) { activity.finish() }
            Text(
                stringResource(if (state.isNotificationEnabled) R.string.setting_push_system_on else R.string.setting_push_system_off),
                Modifier.padding(16.dp),
            )
            listOf<Triple<Int, Boolean, (Boolean) -> PushCheckChange>>(
                Triple(R.string.setting_push_urgent, state.pushUrgentEnabled, ::UrgentPushCheckChanged),
                Triple(R.string.setting_push_morning, state.pushRegularMorningEnabled, ::MorningPushCheckChanged),
                Triple(R.string.setting_push_noon, state.pushRegularNoonEnabled, ::NoonPushCheckChanged),
                Triple(R.string.setting_push_evening, state.pushRegularEveningEnabled, ::EveningPushCheckChanged),
                Triple(R.string.setting_push_night, state.pushRegularNightEnabled, ::NightPushCheckChanged),
                Triple(R.string.setting_push_from_app, state.pushFromDmenuNewsEnabled, ::FromDmenuNewsPushCheckChanged),
            ).forEach { (title, checked, event) ->
                Row(
                    Modifier.fillMaxWidth()
                        .toggleable(value = checked, onValueChange = { activity.viewModel.onCheckChanged(event(it)) })
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(stringResource(title), Modifier.weight(1f))
                    Switch(checked = checked, onCheckedChange = null)
                }
            }
        }
    }
}
