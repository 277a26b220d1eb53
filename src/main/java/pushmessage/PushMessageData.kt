package pushmessage

import android.os.Bundle

/** A received push as the notifier shows it. */
abstract class PushMessageData {
    abstract val notificationId: String
    abstract val title: String
    abstract val message: String
    abstract val imageUrl: String
    abstract val topic: String
    abstract val pushType: String
    abstract val pushCategory: PushCategory
    abstract val sendPushServiceParams: Bundle
}
