/*
 * Value holder for three nullable account strings; a null field means that value is absent.
 */
package rs

data class DmcAccountInfo(
    val a24: String?,
    val a25: String?,
    val a26: String?,
)
