/*
 * Holds one region entry, as a Keyword2, with an ID, an action, a title and optional type and URL.
 */
package content.model

/**
 * Region data
 */
data class Region(
    override val id: MatchedKeywordId,
    val type: String?,
    val action: String,
    val url: String?,
    override val title: String
) : Keyword2() {
    /**
     * Prints all five properties in the same form as the data class default.
     */
    override fun toString(): String {
        return "Region(id=$id, type=$type, action=$action, url=$url, title=$title)"
    }
}
