/*
 * Data class wrapping a media string identifier, compared by value.
 */
package app.tabs2

data class MediaId(val id: String)
