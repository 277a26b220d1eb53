package app.timeline

// The timeline use cases under the names their injection sites give them.
typealias IsTimelineCacheValidUseCase = app.timeline4.CacheValidityChecker
typealias StreamAlreadyReadArticlesUseCase = app.timeline4.AlreadyReadNewsObserver
typealias FetchTimelineUseCase = app.timeline4.AlreadyReadNewsObserver
typealias ClearTimelineCacheUseCase = app.timeline4.TimelineCacheRefresher
