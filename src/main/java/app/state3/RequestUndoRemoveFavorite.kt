/*
 * Undo request with an article and an index; dispatch ignores it.
 */
package app.state3

import app.article.storage.FavoriteArticle

data class RequestUndoRemoveFavorite(val article: FavoriteArticle, val index: Int) : StateAction
