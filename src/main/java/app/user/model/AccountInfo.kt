package app.user.model

/**
 * The account's point summary from the recommend frames a24 (points), a25 (target points) and a26
 * (next date); each is null when its frame is absent.
 */
data class AccountInfo(
    val point: String?,
    val targetPoint: String?,
    val nextDateStr: String?,
)
