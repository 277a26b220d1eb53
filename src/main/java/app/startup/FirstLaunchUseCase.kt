/*
 * Delegates to isInstallDateSet on the injected Repository, which must be a PreferenceRepository
 * or the cast throws.
 */
package app.startup

import javax.inject.Inject
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class FirstLaunchUseCase @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    suspend fun loadFirstLaunchFlag() = (applicationLaunchInfoRepository as PreferenceRepository).isInstallDateSet()
}
