/*
 * Immutable data for an overlay advertisement, whose title and image may be absent.
 */
package ads.source.types

data class AlloxOverlay(
    val prId: String,
    val title: String?,
    val imageUrl: String?,
    val badge: Badge2,
    val url: String,
    val layoutType: AdvertisementTypeInfo,
    val layoutId: String,
    val cacheId: String
) {
    /**
     * Fixes layoutType to LIST_OVERLAY_1_1 and layoutId to a constant, so callers pass only
     * content fields and cacheId.
     */
    constructor(
        prId: String,
        title: String?,
        imageUrl: String?,
        badge: Badge2,
        url: String,
        cacheId: String,
    ) : this(
        prId,
        title,
        imageUrl,
        badge,
        url,
        layoutType = AdvertisementTypeInfo.LIST_OVERLAY_1_1,
        layoutId = "row_topics_ad_list_01_001",
        cacheId
    )
}
