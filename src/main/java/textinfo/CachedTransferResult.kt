package textinfo

/**
 * 乗換情報のキャッシュ結果です（[Success] がその取得成功結果）。
 */
sealed class CachedTransferResult
