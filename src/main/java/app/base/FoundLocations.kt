/*
 * Pairs a location with a nullable list of closeLocation entries, as a DataSource.
 */
package app.base

data class FoundLocations(
    val location: Location,
    val closeLocation: List<Location>?,
) : DataSource() {
    override fun toString(): String = "Found(location=$location, closeLocation=$closeLocation)"
}
