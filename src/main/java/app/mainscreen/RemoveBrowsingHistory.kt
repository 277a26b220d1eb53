/*
 * RenderMarker carrying the article id of a browsing-history removal.
 */
package app.mainscreen

data class RemoveBrowsingHistory(val articleId: String) : RenderMarker
