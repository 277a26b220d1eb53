/*
 * RenderMarker carrying the article id of a favorite removal.
 */
package app.mainscreen

data class RemoveFavorite(val articleId: String) : RenderMarker
