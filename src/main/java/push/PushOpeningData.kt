package push

/**
 * プッシュオープンデータ構造
 */
data class PushOpeningData(
    val pushTypeKey: String,
    val actionType: String?,
    val scheme: String?,
    val messageId: String,
    val notifiedTimeMillis: Long
)
