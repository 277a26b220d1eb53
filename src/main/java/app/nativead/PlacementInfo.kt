package app.nativead

/**
 * The placement a delivered ad is for.
 */
data class PlacementInfo(val placementId: String)
