package app.adconfig

/**
 * PRバッジ
 */
data class PrBadge(
    val type: BadgeType,
    val text: String,
    val color: String // カラーコード
)
