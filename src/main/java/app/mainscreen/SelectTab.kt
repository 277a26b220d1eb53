/*
 * RenderMarker carrying the my-list tab to select.
 */
package app.mainscreen

import app.article.storage.MyListTab

data class SelectTab(val tab: MyListTab) : RenderMarker
