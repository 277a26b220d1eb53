package app.notification

/**
 * 通知チャンネルの設定情報
 *
 * @property channelId Notification ChannelのID
 * @property channelName ユーザーに表示されるチャンネル名
 * @property groupId Notification Group ID
 */
data class NotificationConfig(
    val channelId: String,
    val channelName: String,
    val groupId: String,
)
