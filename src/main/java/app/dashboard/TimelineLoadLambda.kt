/*
 * Wraps one call to openWebView as a suspend function object. invoke passes the view model and
 * three stored dependencies, and variant is never passed on.
 */
package app.dashboard

import app.analytics2.AnalyticsService
import app.state.y2_2
import k.g_2

class TimelineLoadLambda(
    private val viewModel: TabTimelineViewModel,
    private val initialScrollPositionStore: g_2,
    private val analyticsEventDelegate: AnalyticsService,
    private val currentSelectedTabId: y2_2,
    // どちらの値でも同じ処理を行う
    private val variant: Int
) {
    suspend operator fun invoke() {
        openWebView(
            viewModel,
            initialScrollPositionStore,
            analyticsEventDelegate,
            currentSelectedTabId
        )
    }
}
