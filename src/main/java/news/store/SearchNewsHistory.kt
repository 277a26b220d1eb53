/*
 * Immutable search word tied to a category id and an update timestamp.
 */
package news.store

data class SearchNewsHistory(
    val word: String,
    val categoryId: String,
    val updatedAt: Long,
)
