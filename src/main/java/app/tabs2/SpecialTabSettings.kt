/*
 * Holds a link string and a list of untyped, possibly null, entries.
 */
package app.tabs2

data class SpecialTabSettings(
    val moreButtonLink: String,
    val shortcutButton: List<Any?>
)
