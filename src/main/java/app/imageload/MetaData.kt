/*
 * Carries the recommendation identifiers and order numbers that a LoadedImage holds beside its
 * URLs.
 */
package app.imageload

data class MetaData(
    val recommendResponseId: String,
    val groupId: String,
    val recommendOrder: Int,
    val start: Int,
    val cid: String,
    val recommendMethodId: Int,
    val serviceId: String,
    val mediaId: String,
    val frameId: String,
)
