package app.adconfig

/**
 * PRバッジ
 */
data class PrBadge(
    val type: PrBadgeType,
    val text: String,
    val color: String // カラーコード
)
