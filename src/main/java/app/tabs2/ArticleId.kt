/*
 * Wraps an article's string identifier in an inline value class.
 */
package app.tabs2

@JvmInline
value class ArticleId(val id: String)
