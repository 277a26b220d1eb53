package com.ixvano.android.dmenunews.ui.feature.setting.fontsize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import app.ui.ScreenContentLambda

/**
 * 文字サイズ設定画面: the tree's font-size content of the activity that set this content (ScreenContentLambda
 * case 16: the view model's font size state in the app theme).
 */
@Composable
fun ContentLambda(preferences: AnalyticsService, navigator: SettingsObserver) {
    ScreenContentLambda(LocalContext.current as SettingFontSizeActivity, 16).invoke(currentComposer, 0)
}
