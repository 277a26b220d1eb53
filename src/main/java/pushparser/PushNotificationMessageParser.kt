package pushparser

import android.os.Bundle
import kotlinx.serialization.json.Json

/** Reads the FCM extras of a push: [json] decodes its JSON fields; the bundles are built from the extras. */
class PushNotificationMessageParser(
    val json: Json,
) {
    companion object {
        /**
         * The open-event parameters (push_type, body, delivery_no, layout_type, article_id) that the
         * notification carries for the push-open event. push_type falls back to the topic.
         */
        fun createAnalyticsBundle(extras: Bundle): Bundle =
            Bundle().apply {
                putString("push_type", extras.getString("push_type") ?: extras.getString("topic") ?: "")
                putString("body", extras.getString("body") ?: "")
                putString("delivery_no", extras.getString("delivery_no") ?: "")
                putString("layout_type", extras.getString("layout_type") ?: "")
                extras.getString("article_id")?.let { putString("article_id", it) }
            }

        /**
         * The push-service opening parameters: the push type key, action type, scheme, message id and
         * the time the push was received.
         */
        fun createReceivedBundle(extras: Bundle, receivedTimeMillis: Long): Bundle =
            Bundle().apply {
                putString("push_type_key", extras.getString("push_type") ?: extras.getString("topic") ?: "")
                putString("action_type", extras.getString("action_type"))
                putString("scheme", extras.getString("scheme"))
                putString("message_id", extras.getString("message_id") ?: extras.getString("google.message_id") ?: "")
                putLong("notified_time_millis", receivedTimeMillis)
            }
    }
}
