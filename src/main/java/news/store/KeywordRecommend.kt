/*
 * Immutable keyword entry holding an id, a title, an integer count and a creation timestamp.
 */
package news.store

data class KeywordRecommend(
    val id: String,
    val title: String,
    val count: Int,
    val createdAt: Long
)
