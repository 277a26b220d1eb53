/*
 * Jumps a list back to the top when the loading count has grown past the value held in source,
 * then stores the new count so each increase triggers one jump.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.tabs.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class RetryRefreshLambda(
    private val loading: LoadingIndicator,
    private val listState: LazyListState,
    private val source: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the count has not grown, source is only resynced, e.g. 3 loaded against a stored 5
        // sets it to 3 without scrolling.
        if (loading.count() >= source.intValue) {
            source.intValue = loading.count()
            return
        }
        withTimeoutOrNull(500L) {
            // If scrolling is still running after 500 ms, the timeout gives null and the jump
            // happens anyway.
            snapshotFlow { listState.isScrollInProgress }.first { !it }
        }
        // Wait two frames before jumping back to the top.
        var i1 = 0
        val i2 = 2
        while (i1 < i2) {
            withFrameNanos { }
            i1++
        }
        listState.scrollToItem(0)
        source.intValue = loading.count()
    }
}
