package app.lottery2

import app.lottery.LotteryUnreadChecker

/**
 * Refreshes the lottery's unread badge status through its unread checker.
 */
class LotteryResultHolder(
    val lotteryRepository: LotteryUnreadChecker,
) {
    suspend operator fun invoke() = lotteryRepository.refreshUnreadStatus()
}
