package app.ranking

import ads.source.types.AdvertisementTypeInfo
import ads.source.types.LengthValue
import ads.source.types.TitleLimit
import app.tabs2.PhotoAspectRatio
import layouts.AdvertisementTypeInfoList

/**
 * The ad row layouts of the timeline: the layout id the server sends (or its alternate), the photo
 * ratio the ad's picture is taken in, the ad layout type and the title limit.
 */
enum class AdvertisementLayout(
    val layoutId: String,
    val altLayoutId: String?,
    val aspectRatio: PhotoAspectRatio,
    val typeInfo: AdvertisementTypeInfo,
    val limit: TitleLimit
) {
    TOPICS_AD_LIST(AdvertisementTypeInfoList.TOPICS_AD_LIST.id, null, PhotoAspectRatio.RATIO_1_1, AdvertisementTypeInfoList.TOPICS_AD_LIST.advertisementType, LengthValue()),
    NORMAL_AD_TILE(AdvertisementTypeInfoList.NORMAL_AD_TILE.id, null, PhotoAspectRatio.RATIO_16_9, AdvertisementTypeInfoList.NORMAL_AD_TILE.advertisementType, LengthValue()),
}
