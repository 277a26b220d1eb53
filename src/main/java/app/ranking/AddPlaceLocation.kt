package app.ranking

/**
 * Where a forced tab is added: at the first place, at the end, or after the live (flash) tab.
 */
enum class AddPlaceLocation {
    FIRST,
    LAST,
    LIVE
}
