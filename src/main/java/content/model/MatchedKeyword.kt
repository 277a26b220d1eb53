package content.model

/**
 * Matched keyword item
 */
data class MatchedKeyword(
    override val id: PickupKeywordId,
    val type: String?,
    val action: String,
    val url: String?,
    override val title: String
) : Keyword2()
