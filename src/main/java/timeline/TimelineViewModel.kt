package timeline

import app.badge.flow.m1_2
import app.badge.flow.p1_2
import advertisement.ClearAdvertisementCacheUseCase
import advertisement.GetPreloadAdvertisementCountUseCase
import advertisement.StreamAdvertisementListUseCase
import feed.ClearTimelineCacheUseCase
import feed.StreamAlreadyReadArticlesUseCase
import feed.StreamTimelineUseCase
import handler.TimelineItemClickHandler
import handler.TimelineItemInviewHandler
import i30.l
import recommend.SendClickRecommendEventUseCase
import service.AdvertisementService
import app.lifecycle.k0_2
import app.lifecycle.n0_2
import app.lifecycle.s0_2

/**
 * getPreloadAdvertisementCountUseCase and streamAlreadyReadArticlesUseCase are used only during
 * construction and are not kept as properties.
 */
class TimelineViewModel(
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    val savedStateHandle: k0_2,
    val streamTimelineUseCase: StreamTimelineUseCase,
    val clearTimelineCacheUseCase: ClearTimelineCacheUseCase,
    val clearAdvertisementCacheUseCase: ClearAdvertisementCacheUseCase,
    val streamAdvertisementList: StreamAdvertisementListUseCase,
    val advertisementService: AdvertisementService,
    val timelineItemClickHandler: TimelineItemClickHandler,
    val timelineItemInviewHandler: TimelineItemInviewHandler,
    val sendClickRecommendEventUseCase: SendClickRecommendEventUseCase,
) : s0_2() {
    /**
     * Initializers run in declaration order, so preloadAdvertisementCount still reads 0 while
     * these four flows and alreadyReadArticles are being built.
     */
    val timelineFlow = l.b(h_2(this, 0))
    val advertisementFlow = l.b(h_2(this, 1))
    val eventFlow = l.b(h_2(this, 2))
    val alreadyReadArticles = m1_2.x(
        streamAlreadyReadArticlesUseCase.invoke(),
        n0_2.i(this),
        p1_2.a(2),
        kotlin.collections.k0_2.d,
    )
    val displayItemsFlow = l.b(h_2(this, 3))

    // Missing count falls back to no preloaded advertisements
    val preloadAdvertisementCount: Int = getPreloadAdvertisementCountUseCase.invoke() ?: 0

    companion object
}
