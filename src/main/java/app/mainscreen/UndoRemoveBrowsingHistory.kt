/*
 * RenderMarker carrying a browsing-history entry together with its list index.
 */
package app.mainscreen

import app.article.storage.BrowsingHistory

data class UndoRemoveBrowsingHistory(val history: BrowsingHistory, val index: Int) : RenderMarker
