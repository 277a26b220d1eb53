/*
 * RenderMarker carrying a favorite article together with its list index.
 */
package app.mainscreen

import app.article.storage.FavoriteArticle

data class UndoRemoveFavorite(val article: FavoriteArticle, val index: Int) : RenderMarker
