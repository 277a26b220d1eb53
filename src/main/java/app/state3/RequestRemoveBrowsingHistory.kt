package app.state3

/** Requests removal of a browsing history entry. */
data class RequestRemoveBrowsingHistory(val articleId: String, ) : StateAction
