/*
 * Runs the repository's FCM token sync and returns any exception it throws as a failed Result
 * instead of letting it propagate.
 */
package app.push

import push2.PushRegistrationRepository

class PushServiceInitializer(
    private val pushServiceRepository: PushRegistrationRepository,
) {
    suspend fun initializePushService(): Result<Unit> =
        runCatching {
            pushServiceRepository.syncFcmToken()
        }
}
