/*
 * Decides whether the review dialog is due by comparing the repository's daily counter with a
 * Remote Config threshold.
 */
package app.startup

import javax.inject.Inject
import logging.LogHolder
import ru.getConfigValue
import ru.RemoteConfigRepository
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class ReviewDialogUseCase @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    suspend fun shouldShowReviewDialog(): Boolean {
        val reviewDialogConfig = remoteConfigRepository.getConfigValue<Int>("review_dialog_firsttime").getOrNull()
        val launchCountResult = (applicationLaunchInfoRepository as PreferenceRepository).getDailyCounter()
        LogHolder.logger.logError("$launchCountResult")
        val launchCount = launchCountResult.getOrNull()
        // A missing counter counts as 0 and a missing threshold as 5, so counter 5 with no config
        // gives true and counter 4 gives false.
        return (launchCount ?: 0) >= (reviewDialogConfig ?: 5)
    }
}
