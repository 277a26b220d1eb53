/*
 * Immutable pair of a category id and an article id, compared by value.
 */
package news.store

data class AlreadyReadNews(
    val categoryId: String,
    val articleId: String,
)
