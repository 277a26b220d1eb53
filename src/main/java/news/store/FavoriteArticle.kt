/*
 * Immutable article snapshot stamped with savedAt; thumbnail and video duration may be null.
 */
package news.store

data class FavoriteArticle(
    val articleId: String,
    val savedAt: Long,
    val articleTitle: String,
    val articleUrl: String,
    val thumbnailUrl: String?,
    val publishedDate: Long,
    val videoDuration: String?
)
