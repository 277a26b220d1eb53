/*
 * One category's weighted read score and tie-break priority for ranking.
 */
package app.content

import app.tabs2.CategoryId

data class CompareCategory(
    val categoryId: CategoryId,
    val score: Int,
    val priority: Int
)
