/*
 * Describes an ad entry decoded from JSON with snake_case keys, and resolves its display layout by
 * matching layoutId against the registered layout entries.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import ads.source.types.AdvertisementTypeInfo
import layouts.AdvertisementTypeInfoList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The layout is computed when the object is built, so copy() with a new layoutId recomputes it; an
 * id that no entry matches leaves layout null.
 */
@Serializable
data class AdsInfo(
    @SerialName("ad_id") val adId: String,
    @SerialName("title") val title: String,
    @SerialName("cp_name") val cpName: String,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("action_url") val actionUrl: String,
    @SerialName("layout_id") val layoutId: String? = null,
    @SerialName("cache_id") val cacheId: String? = null
) {
    // Unless given, the layout is looked up from the entry registered for layoutId.
    val layout: AdvertisementTypeInfo? =
        AdvertisementTypeInfoList.entries.firstOrNull { it.id == layoutId }?.advertisementType

    /**
     * Builds a fixed sample ad with an empty adId from just a layout id, which still resolves
     * layout through the lookup above.
     */
    constructor(id: String?) : this(
        adId = "",
        title = "毎日の歩数がdポイントに！",
        cpName = "サンプル通信",
        imageUrl = "https://img.example/---/img/ad/d_healthcare_600x600_1.png?20230201",
        actionUrl = "https://health.example/lp/dhealthcare_app_03?utm_source=dmenu&utm_medium=free-display&utm_campaign=dhealthcare_202207_dmenu-news-cross",
        layoutId = id
    )
}
