/*
 * Action that inserts a favorite at a capped index and clears the undo slot.
 */
package app.state3

import app.article.storage.FavoriteArticle

data class RestoreFavoriteAtIndex(val article: FavoriteArticle, val index: Int) : StateAction
