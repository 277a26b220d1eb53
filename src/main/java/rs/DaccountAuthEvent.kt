/*
 * Pairs a cookie string with the UpdateKind it was reported with.
 */
package rs

data class DaccountAuthEvent(
    val cookie: String,
    val eventType: UpdateKind
)
