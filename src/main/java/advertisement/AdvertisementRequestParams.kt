/*
 * Bundles the fields needed to request and open one ad, built either from an AlloxOverlay or from
 * an Advertisement item. The overlay constructor copies fields directly and leaves cpName null.
 * The item constructor unwraps nested values: title from title.text, imageUrl only when
 * timelineImage is a MediaAspect, cpName only when it is a Display2, otherwise null.
 */
package advertisement

import ads.source.types.Advertisement
import ads.source.types.AdvertisementTypeInfo
import ads.source.types.AlloxOverlay
import ads.source.types.Badge2
import ads.source.types.Display2
import ads.source.types.MediaAspect

/**
 * 広告リクエスト用のパラメータコンテナ
 */
data class AdvertisementRequestParams(
    val prId: String,
    val title: String?,
    val imageUrl: String?,
    val cpName: String?,
    val badge: Badge2,
    val url: String,
    val layoutType: AdvertisementTypeInfo,
    val layoutId: String,
    val cacheId: String,
) {
    /**
     * Entry Points
     */
    constructor(alloxOverlay: AlloxOverlay) : this(
        prId = alloxOverlay.prId,
        title = alloxOverlay.title,
        imageUrl = alloxOverlay.imageUrl,
        cpName = null,
        badge = alloxOverlay.badge,
        url = alloxOverlay.url,
        layoutType = alloxOverlay.layoutType,
        layoutId = alloxOverlay.layoutId,
        cacheId = alloxOverlay.cacheId,
    )

    /**
     * A null adId is replaced by a fallback string so prId stays non-null.
     */
    constructor(item: Advertisement) : this(
        prId = item.adId ?: "",
        title = item.title.text,
        imageUrl = (item.timelineImage as? MediaAspect)?.url,
        cpName = (item.cpName as? Display2)?.getText(),
        badge = item.badge,
        url = item.url,
        layoutType = item.layoutType,
        layoutId = item.layoutId,
        cacheId = item.cacheId,
    )
}
