package app.callbacks2

/** The sports sub tab list use case is [Callback]. */
typealias GetSportsSubtabUseCase = Callback
