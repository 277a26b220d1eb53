package app.startup

import javax.inject.Inject
import app.activitystack2.Repository
import app.storage3.PreferenceRepository

/**
 * Reads the stored first install time (null while none is stored) through the injected PreferenceRepository.
 */
class LaunchInfoHolder @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    suspend fun getFirstLaunchTimeMillis(): Long? = (applicationLaunchInfoRepository as PreferenceRepository).getFirstLaunchTimeMillis()
}
