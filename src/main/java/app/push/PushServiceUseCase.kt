/*
 * Records that a push notification was opened by passing its category, message, topic ID and
 * timestamp to the registration repository. The outcome comes back wrapped in a Result.
 */
package app.push

import push.RegisterPushOpeningResult
import news.genre.PushCategory
import push2.PushRegistrationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * プッシュサービス登録ユースケース
 */
class PushServiceUseCase(
    private val pushServiceRepository: PushRegistrationRepository
) {
    suspend operator fun invoke(
        pushType: PushCategory,
        message: String,
        topicId: Long,
        timestamp: Long,
    ): Result<RegisterPushOpeningResult> {
        return runCatching {
            // The repository call runs on the Default dispatcher, and getOrThrow lets runCatching
            // capture its failure.
            withContext(Dispatchers.Default) {
                pushServiceRepository.registerOpeningResult(
                    pushType,
                    message,
                    topicId,
                    timestamp
                ).getOrThrow()
            }
        }
    }
}
