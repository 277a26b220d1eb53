package app.article

import app.account.ArticleFontSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work ArticleDetailViewModel2 hands to one of its handlers, on the handler's dispatcher. Kind 0
 * saves the font size picked on the article screen (ArticleFontSizeViewModel) and then clears the
 * update flag setFontSize raised before the launch. Kind 1 (ArticleDetailViewModel with the
 * article id): the article's my-list state follows the stored favourites. Kind 29 (ArticleDetailUseCases): the article-read mission, run with the time the
 * article was opened (seconds).
 */
class HandlerSuspendLambda(
    val handler: Any?,
    val arg: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val fontSizeHandler = handler as ArticleFontSizeViewModel
                // A failed save leaves the stored size as it was; the flag is cleared either way.
                fontSizeHandler.setArticleFontSizeUseCase.saveSettings(arg as ArticleFontSize)
                fontSizeHandler._pendingSettingsState.value = false
            }
            1 -> {
                val myListHandler = handler as ArticleDetailViewModel
                // The article's my-list state follows the stored favourites; the toggle adds or deletes by it.
                myListHandler.isFavoriteArticleUseCase(arg as String).collect { myListHandler.favoriteState.value = it }
            }
            29 -> {
                val useCases = handler as ArticleDetailUseCases
                useCases.achieveMissionUseCase(System.currentTimeMillis() / 1000)
            }
            else -> throw IllegalStateException("HandlerSuspendLambda kind $kind")
        }
    }
}
