/*
 * Wraps one string value, dc, with data-class equality and hashing.
 */
package ads.model

data class ServerExts(
    val dc: String
)
