package app.ranking

import app.tabs2.TabId

/**
 * A tab the server forces into the home tab row, with where it is added and whether it must be followed.
 */
data class ForceTab2(
    val id: TabId,
    val name: String,
    val isSortable: Boolean,
    val isDeletable: Boolean,
    val isForce: Boolean,
    val addPlaceLocation: AddPlaceLocation
)
