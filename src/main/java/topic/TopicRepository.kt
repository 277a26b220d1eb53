package topic

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import logging.LogHolder

/**
 * Keeps the FCM topic subscriptions in step with the topics the app receives. The check runs after
 * each received push and only subscribes or unsubscribes when the topic set changed.
 */
class TopicRepository(
    context: Context,
    private val firebaseMessaging: () -> FirebaseMessaging,
    private val topics: () -> Set<String>,
) {
    private val preferences = context.getSharedPreferences("push_topics", Context.MODE_PRIVATE)

    /** A failed call comes back as a failed Result, logged; the stored set stays, so the next push tries again. */
    suspend fun launchEachTimeIfTopicHasChange(): Result<Unit> = runCatching {
        val wanted = topics()
        val subscribed = preferences.getStringSet(KEY_SUBSCRIBED, emptySet()).orEmpty()
        if (wanted == subscribed) return@runCatching
        for (topic in wanted - subscribed) {
            firebaseMessaging().subscribeToTopic(topic).await()
        }
        for (topic in subscribed - wanted) {
            firebaseMessaging().unsubscribeFromTopic(topic).await()
        }
        preferences.edit().putStringSet(KEY_SUBSCRIBED, wanted).apply()
    }.onFailure { LogHolder.logger.logError(it, "TopicRepository: topic sync failed") }

    private companion object {
        const val KEY_SUBSCRIBED = "subscribed_topics"
    }
}
