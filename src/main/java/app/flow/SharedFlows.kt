package app.flow

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Shares this flow in [scope] while something collects it; a collector that comes (back) gets the latest value.
 */
fun <T> Flow<T>.toSharedFlow(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

/**
 * A pager's flow is cached in [scope] first, so the page data replayed to a collector that comes back can be
 * collected again (a pager's own page data is collected once).
 */
@JvmName("pagingToSharedFlow")
fun <T : Any> Flow<PagingData<T>>.toSharedFlow(scope: CoroutineScope): SharedFlow<PagingData<T>> =
    cachedIn(scope).shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
