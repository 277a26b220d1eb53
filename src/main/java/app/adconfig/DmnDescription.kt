package app.adconfig

/**
 * DMNでの説明文
 */
data class DmnDescription(
    val category: Int?,
    val text: String?,
    val url: String?,
)
