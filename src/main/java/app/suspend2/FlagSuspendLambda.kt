package app.suspend2

import app.article.ArticleDetailViewModel2
import app.article.Loading
import display.keys.NewsDetailDisplayId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks launched with a flag, by kind. Kind 1 (ArticleDetailViewModel2.refreshArticle): the
 * screen goes back to Loading and the article's cached ads are dropped, so they load anew; the
 * flag asks for the ad order to be drawn again, which the refresh does in any case.
 */
class FlagSuspendLambda(
    val owner: Any?,
    val flag: Boolean,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.uiStateFlow.value = Loading(vm.articleDetailLayout, vm.adLayoutUrl)
                vm.articleAdvertisementHandler.clearAdvertisementCacheUseCase.refreshAdvertisement(NewsDetailDisplayId(vm.articleId))
            }
            else -> throw IllegalStateException("FlagSuspendLambda kind $kind")
        }
    }
}
