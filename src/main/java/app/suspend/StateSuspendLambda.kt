package app.suspend

import ads.source.types.AdsInfo2
import app.article.ArticleDetailViewModel2
import app.article.AuthRequestParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ArticleDetailViewModel2's launched blocks, by kind. 26: a tapped timeline item is reported to
 * the recommendation service as a click; 29: the web body state ArticleWebViewClient reported
 * becomes the screen's loadingState. Kinds 23, 25 (the article detail stream) and 27 (the article
 * ad load) are not written.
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
            26 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.sendClickRecommendEventUseCase.sendRecommend(arg as AdsInfo2)
            }
            29 -> {
                val vm = owner as ArticleDetailViewModel2
                vm.loadingState.value = arg as AuthRequestParams
            }
            else -> throw IllegalStateException("StateSuspendLambda kind $kind")
        }
    }
}
