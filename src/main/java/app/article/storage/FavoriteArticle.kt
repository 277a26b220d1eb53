/*
 * Holds one saved article with its save time, title, links, publication date and optional
 * duration.
 */
package app.article.storage

data class FavoriteArticle(
    val articleId: String,
    val savedAt: Long,
    val articleTitle: String,
    val articleUrl: String,
    val thumbnailUrl: String?,
    val publishedDate: Long,
    val videoDuration: String?
)
