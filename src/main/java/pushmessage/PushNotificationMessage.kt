package pushmessage

import android.os.Bundle

/**
 * A received push parsed from the FCM extras: Regular for the scheduled (body_v3) pushes, Flash for
 * the others. [trackingBundle] goes with the notification as the open-event parameters and
 * [receivedBundle] as the push-service opening parameters.
 */
sealed class PushNotificationMessage {
    abstract val pushType: String
    abstract val title: String
    abstract val body: String
    abstract val imageUrl: String
    abstract val trackingBundle: Bundle
    abstract val receivedBundle: Bundle

    data class RegularBody(
        val id: String,
        val title: String,
        val imageUrl: String?,
    )

    data class Regular(
        val topic: String,
        val defaultTabId: String,
        val notificationId: String,
        val groupId: String,
        val pushId: String,
        val bodies: List<RegularBody>,
        val priority: String,
        override val title: String,
        val personalize: String,
        val categoryId: String,
        override val body: String,
        val color: String,
        val sound: String,
        val icon: String,
        override val imageUrl: String,
        val receivedTopicsJson: String?,
        override val trackingBundle: Bundle,
        override val receivedBundle: Bundle,
    ) : PushNotificationMessage() {
        override val pushType: String
            get() = topic
    }

    data class Flash(
        val notificationId: String,
        override val title: String,
        override val body: String,
        override val imageUrl: String,
        val topic: String,
        val scheme: String?,
        val web: String?,
        val articleId: String?,
        val defaultTabId: String?,
        val newsType: TopicLinkInfo.NewsType,
        override val trackingBundle: Bundle,
        override val receivedBundle: Bundle,
    ) : PushNotificationMessage() {
        override val pushType: String
            get() = topic
    }

    class TopicLinkInfo {
        enum class NewsType {
            FLASH,
            KEYWORD,
            NEWS,
        }
    }
}
