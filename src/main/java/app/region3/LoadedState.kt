/*
 * Loaded state: one location, a closeLocation list and an optional UserTab; toString labels it
 * Loaded.
 */
package app.region3

import app.ranking.UserTab

data class LoadedState(
    val location: LocationInfo,
    val closeLocation: ArrayList<LocationInfo>,
    val userTab: UserTab?,
) : RegionsState() {

    override fun toString(): String =
        "Loaded(location=$location, closeLocation=$closeLocation, userTab=$userTab)"
}
