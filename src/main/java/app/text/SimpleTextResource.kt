/*
 * Holds plain text as a serializable TextResource with value equality.
 */
package app.text

import java.io.Serializable

data class SimpleTextResource(val text: String) : TextResource, Serializable
