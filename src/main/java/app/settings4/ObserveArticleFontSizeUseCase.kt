package app.settings4

import app.account.ArticleFontSize
import flow.continuation.ThemeSettingsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 記事の文字サイズ設定のフローを取得する.
 */
class ObserveArticleFontSizeUseCase @Inject constructor(
    private val themeSettingsManager: ThemeSettingsManager,
) {
    fun observe(): Flow<ArticleFontSize> = themeSettingsManager.themeState
}
