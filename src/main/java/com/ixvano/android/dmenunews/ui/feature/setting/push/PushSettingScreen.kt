/*
 * Draws the push notification settings. The hosting activity's view model supplies uiState, and
 * each composition works from one snapshot of it. A status line reports isNotificationEnabled.
 * Below it, six rows each join a SettingItem title, its enabled flag and a constructor for the
 * matching PushCheckChange event. Toggling a row builds that event with the new value and hands it
 * to onCheckChanged. The switches move only when uiState emits again.
 */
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
import app.push2.PushFromDmenuNewsSetting
import app.push2.PushRegularEveningSetting
import app.push2.PushRegularMorningSetting
import app.push2.PushRegularNightSetting
import app.push2.PushRegularNoonSetting
import app.push2.PushUrgentSetting
import app.push2.UrgentPushCheckChanged
import app.setting.SettingItem
import app.setting.SettingTopBar
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.R

/**
 * プッシュ通知設定画面 of the activity that set this content: whether the system lets the app notify, then one
 * switch per push kind (the app.push2 setting rows) over the view model's uiState; flipping one saves it. (The tree's body,
 * app.ui.ScreenContentLambda's push case, stays out.)
 */
@Composable
fun PushSettingScreen(preferences: AnalyticsService, navigator: SettingsObserver) {
    // The cast throws ClassCastException unless this is set as SettingPushActivity's content.
    val activity = LocalContext.current as SettingPushActivity
    AppTheme(false, navigator.observeSettings(), preferences) {
        val state = activity.viewModel.uiState.collectAsState().value
        Column(Modifier.fillMaxSize()) {
            SettingTopBar(stringResource(R.string.setting_push), stringResource(R.string.back)) { activity.finish() }
            // This line only reports the system flag, and the rows below are drawn the same way
            // whether it is on or off.
            Text(
                stringResource(if (state.isNotificationEnabled) R.string.setting_push_system_on else R.string.setting_push_system_off),
                Modifier.padding(16.dp),
            )
            // Each triple keeps a row's title, current value and event constructor together, and
            // list order is row order. For example, toggling an off morning row turns true into
            // MorningPushCheckChanged(true).
            listOf<Triple<SettingItem, Boolean, (Boolean) -> PushCheckChange>>(
                Triple(PushUrgentSetting.INSTANCE, state.pushUrgentEnabled, ::UrgentPushCheckChanged),
                Triple(PushRegularMorningSetting.INSTANCE, state.pushRegularMorningEnabled, ::MorningPushCheckChanged),
                Triple(PushRegularNoonSetting.INSTANCE, state.pushRegularNoonEnabled, ::NoonPushCheckChanged),
                Triple(PushRegularEveningSetting.INSTANCE, state.pushRegularEveningEnabled, ::EveningPushCheckChanged),
                Triple(PushRegularNightSetting.INSTANCE, state.pushRegularNightEnabled, ::NightPushCheckChanged),
                Triple(PushFromDmenuNewsSetting.INSTANCE, state.pushFromDmenuNewsEnabled, ::FromDmenuNewsPushCheckChanged),
            ).forEach { (item, checked, event) ->
                Row(
                    Modifier.fillMaxWidth()
                        .toggleable(value = checked, onValueChange = { activity.viewModel.onCheckChanged(event(it)) })
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // weight(1f) gives the title all the width the switch leaves, which pushes the
                    // switch to the row's end.
                    Text(stringResource(item.titleRes), Modifier.weight(1f))
                    // A null onCheckedChange leaves taps to the row's toggleable, so the whole row
                    // flips the value through one handler.
                    Switch(checked = checked, onCheckedChange = null)
                }
            }
        }
    }
}
