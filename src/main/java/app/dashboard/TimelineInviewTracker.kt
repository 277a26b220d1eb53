/*
 * Keeps a mutable list of timeline items for in-view tracking, and clearInviewItems empties it.
 * The remote config argument is passed to the constructor but is not stored as a property.
 */
package app.dashboard

import app.analytics2.AnalyticsService
import app.coroutine3.LaRecommendListSender
import app.remoteconfig.RemoteConfigRepository
import ads.source.types.TimelineItem

/**
 * タイムラインアイテムのインビュー（画面表示時）イベントを追跡するクラス。
 */
class TimelineInviewTracker(
    private val timelineItemTrackParamOrderParser: SectionFactory,
    private val analyticsService: AnalyticsService,
    remoteConfigRepository: RemoteConfigRepository,
    private val sendInviewRecommendEventUseCase: LaRecommendListSender,
) {
    private val inviewItems = ArrayList<TimelineItem>()

    fun clearInviewItems() {
        inviewItems.clear()
    }
}
