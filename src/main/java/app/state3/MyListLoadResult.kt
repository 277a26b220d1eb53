package app.state3

/**
 * Result of loading the my list (favorites and browsing history): [LoadedState] or [ErrorState].
 */
sealed interface MyListLoadResult
