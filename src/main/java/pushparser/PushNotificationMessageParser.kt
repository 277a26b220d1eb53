package pushparser

import android.os.Bundle
import kotlinx.serialization.json.Json

/** Reads the FCM extras of a push: [json] decodes its JSON fields; the bundles are built from the extras. */
class PushNotificationMessageParser(
    val json: Json,
) {
    companion object {
        /**
         * The open-event parameters the notification carries, built as LaunchHelper.buildPushBundle
         * builds them: push_type (urgent when empty), body, delivery_no, layout_type ("none" when
         * empty, otherwise "normal") and article_id when given.
         */
        fun createAnalyticsBundle(extras: Bundle): Bundle =
            Bundle().apply {
                putString("push_type", extras.getString("push_type").orEmpty().ifEmpty { "urgent" })
                putString("body", extras.getString("body") ?: "")
                putString("delivery_no", extras.getString("delivery_no") ?: "")
                putString("layout_type", if (extras.getString("layout_type").isNullOrEmpty()) "none" else "normal")
                extras.getString("article_id")?.takeIf { it.isNotEmpty() }?.let { putString("article_id", it) }
            }

        /**
         * The push-service opening parameters, keyed as PushTopicsCoordinator.buildAnalyticsParams
         * keys them: push type key (topic, then push_type, then urgent), message id, received time,
         * topic articles, action type and scheme.
         */
        fun createReceivedBundle(extras: Bundle, receivedTimeMillis: Long): Bundle =
            Bundle().apply {
                putString("push_type_key", extras.getString("topic") ?: extras.getString("push_type") ?: "urgent")
                putString("message_id", extras.getString("xAPL_msg_id"))
                putLong("notified_time_millis", receivedTimeMillis)
                putString("topic_article_id", extras.getString("topic_article_id"))
                putString("action_type", extras.getString("action_type"))
                putString("scheme", extras.getString("scheme"))
            }
    }
}
