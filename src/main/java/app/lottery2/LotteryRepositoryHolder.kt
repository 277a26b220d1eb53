package app.lottery2

import app.lottery.LotteryUnreadChecker

/**
 * Holds the unread checker as its only dependency.
 */
class LotteryRepositoryHolder(
    val lotteryRepository: LotteryUnreadChecker,
) {
    /** Whether today's lottery was drawn (the checker's flag). */
    operator fun invoke() = lotteryRepository.readStatus
}
