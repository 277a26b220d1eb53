package content.model

/**
 * Region data
 */
data class Region2(
    override val id: MatchedKeywordId,
    val type: String?,
    val action: String,
    val url: String?,
    override val title: String
) : Keyword2() {
    // Printed as "Region" rather than the class name
    override fun toString(): String {
        // Written by hand, so new constructor properties must be added here to be printed.
        return "Region(id=$id, type=$type, action=$action, url=$url, title=$title)"
    }
}
