package app.dashboard

import app.screen.AnalyticsEvent

/**
 * Carries a tracking button id, an optional genre and a page number for one timeline item.
 */
data class TimelineItemTrackParamOrderDetail(
    val buttonId: AnalyticsEvent?,
    val genre: String? = null,
    val page: Int,
)
