package app.suspend

import ads.source.types.TimelineItem
import app.article.ArticleDetailViewModel2
import app.article.AuthNone
import app.article.AuthRequestParams
import app.article.Loading
import app.timeline4.ReadStatusHolder
import display.keys.NewsDetailDisplayId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ArticleDetailViewModel2's launched blocks, by kind. 23: isLoading follows the web body state
 * (loading until the body or an error is reported); 25: the article detail stream: a refresh asked
 * through the article repository puts the screen back to Loading; 26: a tapped timeline item is
 * reported to the recommendation service as a click; 27: the article's ads are loaded anew for its
 * display id; 29: the web body state ArticleWebViewClient reported becomes the screen's loadingState.
 */
class StateSuspendLambda(
    val owner: Any?,
    val arg: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            23 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.loadingStateFlow.collect { state -> vm.isLoading.value = state == AuthNone }
            }
            25 -> {
                val holder = owner as ReadStatusHolder
                val vm = arg as ArticleDetailViewModel2
                holder.repository.refreshState.collect { refresh ->
                    if (refresh != null) {
                        vm.uiStateFlow.value = Loading(vm.articleDetailLayout, vm.adLayoutUrl)
                    }
                }
            }
            27 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.articleAdvertisementHandler.clearAdvertisementCacheUseCase.refreshAdvertisement(NewsDetailDisplayId(vm.articleId))
                vm.isAdShown = true
            }
            26 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.sendClickRecommendEventUseCase.sendRecommend(arg as TimelineItem)
            }
            29 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.loadingState.value = arg as AuthRequestParams
            }
            else -> throw IllegalStateException("StateSuspendLambda kind $kind")
        }
    }
}
