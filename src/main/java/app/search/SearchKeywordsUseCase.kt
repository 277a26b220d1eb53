package app.search

/** The keyword search use case under the name PickupKeywordsViewModel imports. */
typealias SearchKeywordsUseCase = app.flow3.KeywordStore
