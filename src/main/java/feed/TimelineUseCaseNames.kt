package feed

// The timeline use cases under the names TimelineViewModel's injection gives them.
typealias StreamAlreadyReadArticlesUseCase = app.timeline4.AlreadyReadNewsObserver
