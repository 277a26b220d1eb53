/*
 * Wrapper around one non-null string id, with data-class equality.
 */
package app.tabs2

data class SubCategoryId(
    val id: String
)
