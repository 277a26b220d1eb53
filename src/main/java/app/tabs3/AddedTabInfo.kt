/*
 * Names a tab to add by id and name; both kind flags default to false.
 */
package app.tabs3

import app.tabs2.TabId

data class AddedTabInfo(
    val tabId: TabId,
    val name: String,
    val isKeywordTab: Boolean = false,
    val isGenreTab: Boolean = false,
)
