/*
 * Saves an article font size through ThemeSettingsManager.updateFontSize, returning Result.success
 * when that call completes and Result.failure with anything it throws.
 */
package app.settings4

import app.account.ArticleFontSize
import flow.continuation.ThemeSettingsManager

/**
 * 設定保存
 */
class SettingsSaver(
    val settingRepository: ThemeSettingsManager
) {

    suspend fun saveSettings(fontSize: ArticleFontSize): Result<Unit> {
        return try {
            settingRepository.updateFontSize(fontSize)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
