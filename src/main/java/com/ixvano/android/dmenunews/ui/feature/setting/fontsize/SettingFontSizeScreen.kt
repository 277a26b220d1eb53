/*
 * Draws a font-size picker. It takes the hosting activity from LocalContext, collects its view
 * model's uiState to learn the current articleFontSize, and lists one selectable row per
 * ArticleFontSize entry in declaration order. A tap on a row passes that size to onClickFontSize.
 * The radio mark moves only when uiState emits the new size and the body recomposes.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.fontsize

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ArticleFontSize
import app.analytics2.AnalyticsService
import app.setting.SettingTopBar
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.R

/**
 * 文字サイズ設定画面 of the activity that set this content: the view model's font size state in the app
 * theme, one radio row per size; choosing a row saves it. (The tree's body, app.ui.ScreenContentLambda
 * case 16, is written against decompiled compose internals and stays out.)
 */
@Composable
fun ContentLambda(preferences: AnalyticsService, navigator: SettingsObserver) {
    // The cast throws ClassCastException unless the composition's context is a
    // SettingFontSizeActivity, so this must be set as that activity's content.
    val activity = LocalContext.current as SettingFontSizeActivity
    AppTheme(false, navigator.observeSettings(), preferences) {
        // Every uiState emission recomposes the body, and the selected size is read once per
        // composition.
        val selected = activity.viewModel.uiState.collectAsState().value.articleFontSize
        Column(Modifier.fillMaxSize()) {
            SettingTopBar(stringResource(R.string.setting_font_size), stringResource(R.string.back)) { activity.finish() }
            // Rows follow enum declaration order, so a new constant adds a row and needs its own
            // label below.
            ArticleFontSize.entries.forEach { size ->
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(selected = size == selected, onClick = { activity.viewModel.onClickFontSize(size) })
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // With a null onClick the row's selectable modifier handles the tap, so the
                    // whole row is the touch target and it has a single handler.
                    RadioButton(selected = size == selected, onClick = null)
                    Text(
                        stringResource(
                            when (size) {
                                // The when is exhaustive over ArticleFontSize, so an unmapped new
                                // constant fails to compile rather than showing no label.
                                ArticleFontSize.XSMALL -> R.string.setting_font_size_xsmall
                                ArticleFontSize.SMALL -> R.string.setting_font_size_small
                                ArticleFontSize.NORMAL -> R.string.setting_font_size_normal
                                ArticleFontSize.LARGE -> R.string.setting_font_size_large
                                ArticleFontSize.XLARGE -> R.string.setting_font_size_xlarge
                            }
                        ),
                        Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }
}
