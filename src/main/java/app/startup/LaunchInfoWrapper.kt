package app.startup

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import app.activitystack2.Repository

/**
 * Holds the injected repository privately; reads the stored app-open count.
 */
class LaunchInfoWrapper @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    suspend fun getOpenAppCount(): Int? = applicationLaunchInfoRepository.appLaunchCount.first()
}
