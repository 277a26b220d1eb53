package app.adconfig

/**
 * カテゴリごとのレート
 * @property categoryId カテゴリーID
 * @property rate カテゴリーごとのレート
 */
data class CategoryRate(
    val categoryId: String,
    val rate: Float
)
