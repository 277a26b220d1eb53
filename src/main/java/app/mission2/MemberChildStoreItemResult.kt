/*
 * Maps a member store id to its child store ids, both nullable.
 */
package app.mission2

data class MemberChildStoreItemResult(
    val memberStoreId: String?,
    val childStoreIdList: List<String>?
)
