package app.repository

// The search-history use cases under the names SearchViewModel and the graph give them.
typealias SaveSearchNewsHistoryUseCase = LoadUseCase
typealias DeleteSearchNewsHistoryUseCase = LookupUseCase
typealias StreamSearchNewsHistoryUseCase = StoreUseCase
