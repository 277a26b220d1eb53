package layouts

import ads.source.types.AdvertisementTypeInfo

/**
 * The layout ids an ads info payload names, each with the layout type its ad is shown in.
 */
enum class AdvertisementTypeInfoList(val id: String, val advertisementType: AdvertisementTypeInfo) {
    TOPICS_AD_LIST("row_topics_ad_list_01_001", AdvertisementTypeInfo.LIST_OVERLAY_1_1),
    NORMAL_AD_TILE("row_normal_ad_tile_01_002", AdvertisementTypeInfo.TILE_16_9),
}
