/*
 * Immutable article snapshot stamped with viewedAt; thumbnail and video duration may be null.
 */
package news.store

data class BrowsingHistory(
    val articleId: String,
    val viewedAt: Long,
    val articleTitle: String,
    val articleUrl: String,
    val thumbnailUrl: String?,
    val publishedDate: Long,
    val videoDuration: String?
)
