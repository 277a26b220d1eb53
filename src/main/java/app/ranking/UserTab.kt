package app.ranking

import app.tabs2.TabId

/**
 * A tab of the user's home tab row. The stored row is news.store.UserTab; the order is the
 * position in the list, not a field here.
 */
data class UserTab(
    val id: TabId,
    val name: String,
    val isSortable: Boolean,
    val isDeletable: Boolean,
    val visited: Boolean,
    val showAddNoticeBanner: Boolean
)
