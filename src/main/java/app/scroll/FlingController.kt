/*
 * Auto-scrolls a ScrollableState. The first requestFling starts one coroutine in scope, and each
 * request reaches that coroutine through a conflated channel. The loop scrolls in linear
 * animations of at most 100 ms and polls the channel between them, so a new direction or speed
 * takes hold quickly. cancelFling queues a stop, cancels and joins the coroutine, and clears
 * flingJob so the next request launches a fresh one.
 */
package app.scroll

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlingController(
    private val scrollableState: ScrollableState,
    val scope: CoroutineScope,
    private val pixelPerSecondProvider: () -> Float,
) {

    // Only the latest request is kept; a newer one replaces an unread older one.
    private val mutatorQueue = Channel<ScrollInfo>(Channel.CONFLATED)

    /**
     * Set by the first requestFling and reset to null only by cancelFling.
     */
    var flingJob: Job? = null
        private set

    // Keeps scrolling with the latest request until it is told to stop or the list can't scroll further.
    private suspend fun fling() {
        var scrollInfo: ScrollInfo? = null
        while (true) {
            // tryReceive does not suspend, so with nothing new the previous request is used again;
            // if no request has arrived yet, the loop returns at once.
            scrollInfo = mutatorQueue.tryReceive().getOrNull() ?: scrollInfo
            if (scrollInfo == null || scrollInfo == ScrollInfo.Stop) return

            val pixelPerMs = pixelPerSecondProvider() * scrollInfo.speedMultiplier / 1000f
            scrollInfo.onScroll()

            if (!scrollInfo.direction.canScroll()) return

            val maxScrollDistance = scrollInfo.maxScrollDistanceProvider()
            if (maxScrollDistance <= 0f) {
                // Waits instead of spinning while there is nothing to scroll, then polls the
                // channel again.
                delay(100)
                continue
            }

            val millisToScroll = maxScrollDistance / pixelPerMs
            // Worked case at 2.5 px/ms: 500 px left needs 200 ms, which is clamped to 100 ms, so
            // 100 / 200 * 500 = 250 px are scrolled. With 100 px left, the 40 ms run covers all
            // 100 px.
            val durationMillis = millisToScroll.toLong().coerceIn(1L, 100L)
            val scrollDistance = durationMillis / millisToScroll * maxScrollDistance
            val diff = when (scrollInfo.direction) {
                ScrollDirection.BACKWARD -> -scrollDistance
                ScrollDirection.FORWARD -> scrollDistance
            }
            scrollableState.animateScrollBy(diff, tween(durationMillis.toInt(), easing = LinearEasing))
        }
    }

    suspend fun cancelFling() {
        // With a conflated channel this send does not wait, and a later requestFling overwrites a
        // Stop that was never read.
        mutatorQueue.send(ScrollInfo.Stop)
        flingJob?.cancelAndJoin()
        flingJob = null
    }

    fun requestFling(
        direction: ScrollDirection,
        speedMultiplier: Float,
        maxScrollDistanceProvider: () -> Float,
        onScroll: suspend () -> Unit,
    ): Boolean {
        if (!direction.canScroll()) return false
        if (flingJob == null) {
            flingJob = scope.launch { fling() }
        }
        mutatorQueue.trySend(
            ScrollInfo(
                direction,
                speedMultiplier,
                maxScrollDistanceProvider,
                onScroll
            ),
        )
        return true
    }

    private fun ScrollDirection.canScroll(): Boolean = when (this) {
        ScrollDirection.BACKWARD -> scrollableState.canScrollBackward
        ScrollDirection.FORWARD -> scrollableState.canScrollForward
    }
}
