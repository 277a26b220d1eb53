package app.article

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks the article screen launches, by kind. Kind 0 (ArticleDetailViewModel2) follows the
 * article's my-list state into the favourite-history balloon through MyListSyncCollector mode 0.
 * The other callers' kinds (ranking 21, media 4, login 5, campaign 15 and 16, ArticleActionTask's
 * 1) are not written here.
 */
class SwitchingSuspendLambda(
    val owner: Any?,
    val arg: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = owner as ArticleDetailViewModel2
                // Runs until viewModelScope ends: a StateFlow never completes.
                vm.myListState.collect(MyListSyncCollector(vm, 0))
            }
            else -> throw IllegalStateException("SwitchingSuspendLambda kind $kind")
        }
    }
}
