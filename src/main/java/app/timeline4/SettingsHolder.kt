package app.timeline4

import app.content.ArticleRepository
import flow.continuation.ThemeSettingsManager

/**
 * Holds references to the ArticleRepository and ThemeSettingsManager.
 */
class SettingsHolder(
    val articleRepository: ArticleRepository,
    val themeModeRepository: ThemeSettingsManager,
)
