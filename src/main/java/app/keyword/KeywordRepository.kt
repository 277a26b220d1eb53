package app.keyword

/** The keyword search the free-word keyword screen runs (its searchKeywordsUseCase) is [app.flow3.KeywordStore]. */
typealias KeywordRepository = app.flow3.KeywordStore
