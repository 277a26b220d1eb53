package darkmodeui

import app.account.ThemeMode

/**
 * ダークモード設定画面の状態
 */
data class DarkModeUiState(
    val appThemeDarkMode: ThemeMode,
)
