package app.lottery2

import app.lottery.LotteryUnreadChecker

/**
 * Holds the unread checker as its only dependency.
 */
class LotteryDrawHolder(
    val lotteryRepository: LotteryUnreadChecker,
) {
    /** Marks today's lottery drawn and gives its page. */
    suspend operator fun invoke() = lotteryRepository.getLotteryUrl()
}
