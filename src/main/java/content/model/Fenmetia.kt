package content.model

/**
 * Fenmetia item
 */
data class Fenmetia(
    override val id: MatchedKeywordId,
    val type: String?,
    val action: String,
    val url: String?,
    override val title: String
) : Keyword2()
