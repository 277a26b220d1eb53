/*
 * Holds the font size that the settings screen currently shows.
 */
package settings.fontsize

import app.account.ArticleFontSize

data class SettingFontSizeUiState(
    val articleFontSize: ArticleFontSize
)
