/*
 * A plain value holder for a location's id, title and action strings.
 */
package app.base

data class Location(
    val id: String,
    val title: String,
    val action: String,
) {
    override fun toString(): String = "Location(id=$id, title=$title, action=$action)"
}
