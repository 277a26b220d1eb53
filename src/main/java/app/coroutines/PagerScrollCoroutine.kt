/*
 * Moves a Compose PagerState to a page: two functions animate with a default tween and suspend
 * until it ends.
 */
package app.coroutines

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/**
 * 指定ページへのアニメーション付きスクロール
 */
suspend fun scrollToPageSuspend(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page, animationSpec = tween())
}

suspend fun scrollToPageWithOffset(pagerState: PagerState, page: Int) {
    // Jumps with no animation, leaving the target page aligned to its start.
    pagerState.scrollToPage(
        page,
        pageOffsetFraction = 0.0f
    )
}

suspend fun scrollToPageAnimated(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page, animationSpec = tween())
}
