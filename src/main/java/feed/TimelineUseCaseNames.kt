package feed

// The timeline use cases under the names TimelineViewModel's injection gives them.
typealias StreamAlreadyReadArticlesUseCase = app.timeline4.AlreadyReadNewsObserver

/** The timeline pager of a category, as the timeline view models stream it. */
typealias StreamTimelineUseCase = app.timeline4.SportsSubtabObserver

/** Clears a category's timeline cache (with the tabs' caches on a full refresh). */
typealias ClearTimelineCacheUseCase = app.timeline4.TimelineCacheRefresher
