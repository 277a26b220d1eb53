package app.util

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Holds the latest value of this flow in [scope] while collected; null until the first one. */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope): StateFlow<T?> =
    stateIn(scope, SharingStarted.WhileSubscribed(), null)

/**
 * A pager's flow is cached in [scope] first: the page data held is collected again by each collector (a screen
 * shown again), which a pager's own page data refuses.
 */
@JvmName("pagingToStateFlow")
fun <T : Any> Flow<PagingData<T>>.toStateFlow(scope: CoroutineScope): StateFlow<PagingData<T>?> =
    cachedIn(scope).stateIn(scope, SharingStarted.WhileSubscribed(), null)
