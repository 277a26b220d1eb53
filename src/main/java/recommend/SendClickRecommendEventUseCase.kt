package recommend

/** The timeline item click recommend event use case is [app.coroutine3.LaRecommendSender]. */
typealias SendClickRecommendEventUseCase = app.coroutine3.LaRecommendSender

typealias SendTimelineItemClickRecommendEventUseCase = app.coroutine3.LaRecommendSender
