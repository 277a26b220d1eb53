/*
 * Pager fling that runs the decay animation and then looks at the current page offset. If that
 * offset is nonzero but smaller than 0.001 in magnitude, it snaps back to the current page. When
 * flingGate is open, it first launches scroll case 2. It returns the velocity that decay produced.
 */
package app.player.state

import animation.DecayAnimationSpec
import coroutines.launch
import scroll.ScrollBehavior
import scroll.SpanStyleFactory
import kotlin.math.abs

/**
 * ページング用のフリング処理
 *
 * フリング後に現在ページのオフセットがごくわずかに残った場合は、現在ページにスナップさせる。
 */
class PagerFlingBehavior(
    private val decayAnimation: DecayAnimationSpec,
    private val pagerState: AuthStateStore
) : ScrollBehavior {
    override suspend fun fling(zoomScrollCause: SpanStyleFactory, f: Float): Float {
        // 戻り値に残り速度が返る
        val velocity = decayAnimation.decay(zoomScrollCause, f, kotlin.collections.a_2(3, this, zoomScrollCause))

        // For example, an offset of 0.0005 takes the snap path, while 0.0 or -0.2 leaves the pager
        // where it is.
        val config = pagerState.measureState

        // （補足）オフセットが0、または十分大きい場合はそのまま
        if (config.offset.floatValue == 0.0F || !(abs(config.offset.floatValue) < 0.001)) {
            config.offset.floatValue
        } else {
            // （補足）ページ位置を変数化
            val currentPageIndex = config.page.intValue
            if (pagerState.flingGate.isOpen()) {
                pagerState.scrollHolder.value.coroutineScope.launch(block = PagerScrollCoroutine(pagerState, 2))
            }
            // （補足）現在ページにスナップ
            pagerState.snapToPage(currentPageIndex, 0.0F, false)
        }
        return velocity
    }
}
