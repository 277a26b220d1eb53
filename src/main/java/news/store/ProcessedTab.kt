/*
 * Immutable tab id and name, with one flag each for the add and delete dialogs.
 */
package news.store

data class ProcessedTab(
    val id: String,
    val name: String,
    val showAddDialog: Boolean,
    val showDeleteDialog: Boolean
)
