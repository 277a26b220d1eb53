/*
 * Sends the push topic to the editions status repository and returns any thrown failure as a
 * Result.
 */
package app.timeline4

class EditionStatusUpdater(
    private val editionsStatusRepository: app.content.EditionsStatusRepository,
    private val pushNotificationRepository: push2.PushTopicsCoordinator,
) {
    suspend fun updateEditionStatus(): Result<Unit> = runCatching {
        val token = pushNotificationRepository.readTopic()
        // A null topic sends nothing but still succeeds.
        token?.let { editionsStatusRepository.sendRequest(it) }
    }
}
