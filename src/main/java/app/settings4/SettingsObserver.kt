package app.settings4

import app.account.ArticleFontSize
import flow.continuation.ThemeSettingsManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 設定監視
 */
class SettingsObserver(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Returns themeState at once, while the locale update may finish later. The stored dark mode is applied as
     * well, so each screen that asks for the settings (the first of a start included) is drawn in it.
     */
    fun observeSettings(): StateFlow<ArticleFontSize> {
        settingRepository.getThemeMode().applyToApp()
        if (!settingRepository.initialized) {
            // Runs outside any caller scope, so the caller's cancellation does not stop it.
            GlobalScope.launch {
                settingRepository.loadFontSize()
            }
        }

        return settingRepository.themeState
    }
}
