package app.state3

/**
 * Removes the history entry from the state and keeps it in 'lastRemovedHistory' so that it can be restored.
 */
data class BrowsingHistoryRemoved(val articleId: String) : StateAction
