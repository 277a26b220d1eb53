/*
 * Asks the coordinator to notify about personalized articles and returns its Result unchanged.
 */
package app.push

import push2.PushTopicsCoordinator

/**
 * プッシュ通知の情報を取得する
 */
class PushStatusFetchUseCase(
    private val pushNotificationRepository: PushTopicsCoordinator,
) {
    suspend operator fun invoke(): Result<Unit> {
        return pushNotificationRepository.notifyPersonalizedArticles()
    }
}
