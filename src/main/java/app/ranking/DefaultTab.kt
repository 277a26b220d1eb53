package app.ranking

import app.tabs2.TabId

/**
 * A tab the server delivers as a default tab of the home tab row.
 */
data class DefaultTab(
    val id: TabId,
    val name: String,
    val isSortable: Boolean,
    val isDeletable: Boolean
)
