/*
 * Holds six nullable UTM fields, each of which may be absent.
 */
package app.screen

data class UtmParameter(
    val id: String?,
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val term: String?,
    val content: String?
) {
    companion object
}
