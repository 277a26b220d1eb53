/*
 * Records a click on a keyword category. It first reports the category to the timeline model as in
 * view, then sends an analytics event with no screen transition. That event carries the category
 * title as the tab name and marks the action as a click.
 */
package app.ui2

import analytics.event.EventTransitionNone
import app.analytics2.AnalyticsService
import app.screen.PickupWordAdd
import app.tabs.KeywordCategory
import app.timeline2.FollowTimelineViewModel
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleList
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset
import com.ixvano.android.dmenunews.analytics.parameter.UserAction

// Variant 0 reports the click against FollowArticleList, any other variant against FollowArticleListUnset.
suspend fun FollowTimelineViewModel.trackCategoryClick(
    category: KeywordCategory,
    analyticsService: AnalyticsService,
    variant: Int,
) {
    // This runs before the event is built, so the in-view report completes before the analytics
    // send starts.
    onTimelineItemInview(category)
    val tabName = category.title
    val trackingTab = when (variant) {
        0 -> FollowArticleList
        else -> FollowArticleListUnset
    }
    // The only inputs that vary are the list screen selected by variant and the category title;
    // PickupWordAdd, the click action and the trailing null are fixed.
    analyticsService.send(
        EventTransitionNone(
            trackingTab,
            PickupWordAdd,
            tabName,
            UserAction.Click,
            null,
        )
    )
}
