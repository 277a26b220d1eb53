package app.state3

/**
 * Requests removal of a favorite.
 */
data class RequestRemoveFavorite(val articleId: String) : StateAction
