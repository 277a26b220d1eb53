/*
 * Wraps one string value, udid, with data-class equality and hashing.
 */
package ads.model

data class User(
    val udid: String
)
