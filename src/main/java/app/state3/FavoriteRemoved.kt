package app.state3

/**
 * Removes the favorite from the state and keeps it in 'lastRemovedFavorite' so that it can be restored.
 */
data class FavoriteRemoved(val articleId: String) : StateAction
