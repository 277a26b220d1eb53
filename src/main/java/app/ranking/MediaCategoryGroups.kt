package app.ranking

/**
 * The categories of the media (provider) list: pick-ups (null when the response has none), genres and regions.
 */
data class MediaCategoryGroups(
    val pickupCategories: List<PickupCategory>?,
    val genreCategories: List<GenreCategory>,
    val regionCategories: List<RegionCategory>
)
