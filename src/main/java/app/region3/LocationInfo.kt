package app.region3

import app.base.Location2

/**
 * A plain class, not data, so equality is by reference.
 */
class LocationInfo(
    val location: Location2,
    val isCurrent: Boolean,
)
