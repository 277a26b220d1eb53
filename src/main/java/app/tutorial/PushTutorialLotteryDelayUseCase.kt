/*
 * Returns the milliseconds from the stored launch time to 20:00 local time on the next day, after
 * first passing the current launch time to the store.
 */
package app.tutorial

import app.preferences.SettingsStore
import java.util.Calendar
import kotlinx.coroutines.flow.first

class PushTutorialLotteryDelayUseCase(
    private val pushTutorialLotteryRepository: SettingsStore
) {
    suspend operator fun invoke(launchTimeMillis: Long): Long {
        pushTutorialLotteryRepository.getPushTutorialLotteryLaunchTime(launchTimeMillis)
        val firstLaunchTimeMillis = pushTutorialLotteryRepository.getPushTutorialLotteryLaunchTime().first()
        // -1 means no launch time has been stored
        if (firstLaunchTimeMillis == -1L) {
            throw IllegalStateException("lottery launch time not set")
        }

        // Time from the stored launch until 20:00 on the following day
        return Calendar.getInstance().apply {
            // Example: a launch at 09:30 gives 20:00 the next day, a delay of 34.5 hours
            // (124,200,000 ms).
            timeInMillis = firstLaunchTimeMillis
            // The day is added first, so even a 23:00 launch waits until 20:00 the next day.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.let { it.timeInMillis.minus(firstLaunchTimeMillis) }
    }
}
