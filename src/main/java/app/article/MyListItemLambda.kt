package app.article

import ads.source.types.ArticleDetail
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite toggle of the article screen (ArticleActionTask step 2), on the my-list handler's
 * dispatcher: the shown article is stored as a favourite, or taken out again (toggleFavorite).
 */
class MyListItemLambda(
    val handler: ArticleDetailViewModel,
    val articleDetail: ArticleDetail,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.toggleFavorite(articleDetail)
    }
}
