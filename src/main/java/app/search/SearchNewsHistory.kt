/*
 * Value pairing a CategoryId with a search word, compared by both fields.
 */
package app.search

import app.tabs2.CategoryId

data class SearchNewsHistory(
    val categoryId: CategoryId,
    val word: String
)
