/*
 * Each getTheme call reads the theme mode afresh from ThemeSettingsManager; nothing is cached
 * here.
 */
package app.settings4

import app.account.ThemeMode
import flow.continuation.ThemeSettingsManager
import javax.inject.Inject

/**
 * 保存済みのダークモード設定を取得する.
 */
class GetAppThemeUseCase @Inject constructor(
    private val themeSettingsManager: ThemeSettingsManager,
) {
    fun getTheme(): ThemeMode = themeSettingsManager.getThemeMode()
}
