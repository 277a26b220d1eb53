package ads.source.types

/**
 * The layout type an ad slot of the timeline response names.
 */
enum class AdvertisementTypeInfo {
    LIST_OVERLAY_1_1,
    LIST_4_3,
    LIST_1_1,
    TILE_16_9_2COLUMN,
    TILE_16_9,
    TILE_1_9_1,
    BANNER_NORMAL,
    BANNER_LARGE,
}
