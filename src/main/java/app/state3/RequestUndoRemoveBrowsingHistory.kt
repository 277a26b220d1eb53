package app.state3

import app.article.storage.BrowsingHistory

/** Requests restoring a removed history entry at the given index. */
data class RequestUndoRemoveBrowsingHistory(val history: BrowsingHistory, val index: Int) : StateAction
