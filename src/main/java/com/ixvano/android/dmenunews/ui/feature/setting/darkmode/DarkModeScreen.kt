/*
 * Draws the dark mode choices as radio rows under SettingTopBar, in radioModeList's order. A row
 * is selected when its mode equals selectedMode. The screen keeps no selection of its own, so the
 * mark moves only when the caller passes a new selectedMode after onClickRadio.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.darkmode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ThemeMode
import app.setting.SettingTopBar
import com.ixvano.android.dmenunews.R

/** ダークモード設定画面: one radio row per mode; choosing a row hands its mode to [onClickRadio]. */
@Composable
fun DarkModeScreen(
    onBackClick: () -> Unit,
    onClickRadio: (ThemeMode) -> Unit,
    radioModeList: List<ThemeMode>,
    selectedMode: ThemeMode,
) {
    Column(Modifier.fillMaxSize()) {
        SettingTopBar(stringResource(R.string.setting_dark_theme), stringResource(R.string.back), onBackClick)
        // Both the row's selectable modifier and the RadioButton compare with the same
        // selectedMode, so the row's selection state and the drawn mark always agree.
        radioModeList.forEach { mode ->
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = mode == selectedMode, onClick = { onClickRadio(mode) })
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The RadioButton's onClick is null, so the whole row takes the tap through
                // selectable and the button only shows the state.
                RadioButton(selected = mode == selectedMode, onClick = null)
                Text(
                    stringResource(
                        when (mode) {
                            // The when has no else branch, so these three cases cover every
                            // ThemeMode; OFF maps to the light label and ON to the dark label.
                            ThemeMode.FOLLOW_SYSTEM -> R.string.setting_dark_mode_follow_system
                            ThemeMode.OFF -> R.string.setting_dark_mode_light
                            ThemeMode.ON -> R.string.setting_dark_mode_dark
                        }
                    ),
                    Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}
