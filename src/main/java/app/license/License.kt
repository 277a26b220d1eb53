/*
 * Holds name, author, description and license text as strings for one entry.
 */
package app.license

data class License(
    val name: String,
    val author: String,
    val description: String,
    val license: String
)
