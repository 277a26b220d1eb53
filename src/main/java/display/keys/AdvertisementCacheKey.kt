package display.keys

import display.AdDisplayId

/**
 * 広告キャッシュ取得用のキーオブジェクト
 */
data class AdvertisementCacheKey(
    val displayId: AdDisplayId,
    val cacheId: String,
    val prId: String,
    val layoutType: AdvertisementLayoutType,
    val contextHash: Int,
)
