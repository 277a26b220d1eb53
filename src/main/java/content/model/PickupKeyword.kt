package content.model

/**
 * Pickup keyword item
 */
data class PickupKeyword(
    override val id: PickupKeywordId,
    val type: String?,
    val action: String,
    val url: String?,
    override val title: String,
    val photos: List<String>?
) : Keyword2()
