/*
 * Immutable tab settings: id, name, sort and delete permissions, integer order, and visit and
 * banner flags.
 */
package news.store

data class UserTab(
    val id: String,
    val name: String,
    val isSortable: Boolean,
    val isDeletable: Boolean,
    val order: Int,
    val visited: Boolean,
    val showAddNoticeBanner: Boolean
)
