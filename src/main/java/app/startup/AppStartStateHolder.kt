package app.startup

import javax.inject.Inject
import app.activitystack2.Repository
import app.storage3.PreferenceRepository

/**
 * Stores the app's first install time through the injected PreferenceRepository.
 */
class AppStartStateHolder @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    suspend fun saveFirstInstallTime() = (applicationLaunchInfoRepository as PreferenceRepository).saveFirstInstallTime()
}
