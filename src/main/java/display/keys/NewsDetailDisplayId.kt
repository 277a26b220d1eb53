/*
 * As a data class, two instances with equal id strings are equal and hash alike.
 */
package display.keys

import display.AdDisplayId

data class NewsDetailDisplayId(override val id: String) : AdDisplayId()
