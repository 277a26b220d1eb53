/*
 * Location plus isCurrent flag; plain class, so equality compares references.
 */
package app.region3

import app.base.Location

class LocationInfo(
    val location: Location,
    val isCurrent: Boolean,
)
