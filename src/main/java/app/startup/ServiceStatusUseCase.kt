/*
 * Delegates to loadLongSetting on the injected Repository, which must be a PreferenceRepository or
 * the cast throws.
 */
package app.startup

import javax.inject.Inject
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class ServiceStatusUseCase @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    suspend fun loadServiceStatus() = (applicationLaunchInfoRepository as PreferenceRepository).loadLongSetting()
}
