package app.recommend

/**
 * おすすめ表示イベント
 *
 * @property callback コールバック
 * @property cryptoAccountId 暗号化されたユーザアカウント
 * @property visibleItems 表示中コンテンツ
 */
data class LaRecommendViewEvent(
    val callback: ((status: LaRecommendStatus) -> Unit)? = null,
    val cryptoAccountId: String,
    val visibleItems: List<VisibleItem>
)
