/*
 * Supplies the article screen's Compose content by wrapping ArticleContent in the themed
 * container, wired to the activity's view model and its finish and startActivity callbacks.
 */
package app.article

import androidx.compose.runtime.Composable
import app.articleui.ArticleContent
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity

class ArticleComposeLambda(private val activity: ArticleActivity) {
    @Composable
    operator fun invoke() {
        val analyticsService = activity.analyticsService
        val getArticleFontSizeUseCase = activity.networkMonitor
        ThemeHost.ThemedContainer(
            false,
            getArticleFontSizeUseCase.observeSettings(),
            analyticsService
        ) {
            ArticleContent(
                activity.viewModel,
                activity::finish,
                activity::startActivity,
                null,
            )
        }
    }
}
