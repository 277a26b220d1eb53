/*
 * Immutable value record for one recommended keyword, with a count and a creation time.
 */
package app.keyword.model

data class KeywordRecommend(
    val id: String,
    val title: String,
    val count: Int,
    val createdAt: Long
)
