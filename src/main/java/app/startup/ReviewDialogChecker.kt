package app.startup

import app.activitystack2.Repository
import logging.LogHolder
import remoteconfig.RemoteConfigRepository
import java.util.concurrent.TimeUnit
import kotlin.reflect.typeOf

/** Определяет показывать ли диалог запроса рецензии на основе даты первого запуска. */
class ReviewDialogChecker(
    private val applicationLaunchInfoRepository: Repository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * Failures from the launch repository pass through as a failure. Anything thrown here also
     * comes back as a failure result, never as an exception.
     */
    suspend fun shouldShowReviewDialog(): Result<Boolean> {
        try {
            val firstLaunchTimestamp = applicationLaunchInfoRepository.loadLongSetting()
            // A missing, failed or non-Int config value falls back to 30 days.
            val reviewDialogIntervalDays = remoteConfigRepository
                .getConfigValue("review_dialog_retry", typeOf<Int>())
                .getOrNull() as? Int
                ?: 30 // дефолтное значение, если конфиг не загрузился

            LogHolder.logger.debug("firstLaunchTimestamp: $firstLaunchTimestamp,\n    reviewDialogIntervalDays: $reviewDialogIntervalDays")
            return firstLaunchTimestamp.map { it.isDateExactlyAgoMoreDaysFromNow(reviewDialogIntervalDays) }
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Elapsed time is truncated to whole days, so with days = 30 this is true from 30.0 up to just
     * under 31 days after the timestamp, and false before or after that.
     */
    private fun Long.isDateExactlyAgoMoreDaysFromNow(days: Int): Boolean {
        // Проверяем, что с переданной даты прошло ровно days дней
        // С точностью до дня.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - this).toInt() == days
    }
}
