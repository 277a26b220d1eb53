/*
 * Sends a push for the given topic IDs and turns any repository failure into a failed Result.
 */
package app.push

import push2.PushTopicsCoordinator

/**
 * 通知メッセージ送信
 */
class PushNotificationSendUseCase(
    private val pushNotificationRepository: PushTopicsCoordinator,
) {
    suspend operator fun invoke(
        topicIds: String,
    ): Result<Unit> {
        // 戻り値なし
        return runCatching {
            pushNotificationRepository.sendPushDualResult(topicIds).getOrThrow()
        }
    }
}
