/*
 * Delegates to loadIntSetting on the injected Repository, which must be a PreferenceRepository or
 * the cast throws.
 */
package app.startup

import javax.inject.Inject
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class LaunchInfoUseCase @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    suspend fun fetchLaunchInfo() = (applicationLaunchInfoRepository as PreferenceRepository).loadIntSetting()
}
