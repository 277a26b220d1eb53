/*
 * Returns a suspend block for one pager action chosen by caseIndex. Case 0 goes back one page, 1
 * goes forward one page, and 2 runs a ScrollCommand at default priority. Any other value scrolls
 * to page 0 with a ConfigStore animation. The page steps are bounds-checked against 0 and
 * pageCount().
 */
package app.player.state

import coroutines.CoroutineScopeHolder
import foundation.MutatePriority
import scroll.ScrollCommand
import spec.ConfigStore

/**
 * ページ操作のコルーチン処理を返す
 */
fun PagerScrollCoroutine(pagerState: AuthStateStore, caseIndex: Int): suspend CoroutineScopeHolder.() -> Unit = {
    when (caseIndex) {
        0 -> {
            // ページインデックスが1以上の場合
            if (pagerState.measureState.page.intValue - 1 >= 0) {
                // スクロールを実行
                pagerState.scrollToPage(pagerState.measureState.page.intValue - 1)
            }
        }
        1 -> {
            // ページインデックスが最終ページより小さい場合
            if (pagerState.measureState.page.intValue + 1 < pagerState.pageCount()) {
                // スクロールを実行
                pagerState.scrollToPage(pagerState.measureState.page.intValue + 1)
            }
        }
        2 -> {
            pagerState.scroll(MutatePriority.Default, ScrollCommand(2, 0, null))
        }
        else -> {
            pagerState.scrollToPage(0, animationSpec = ConfigStore())
        }
    }
}
