/*
 * Reads the push topic as a Result and turns null into an empty string.
 */
package app.timeline4

class PushTokenFetcher(
    private val pushNotificationRepository: push2.PushTopicsCoordinator,
) {
    suspend fun fetchPushToken(): Result<String> = runCatching {
        pushNotificationRepository.readTopic().orEmpty()
    }
}
