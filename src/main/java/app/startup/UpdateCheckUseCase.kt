/*
 * Passes 1 and the app's version code, narrowed to Int, to runTaskWithArgs on the Repository cast
 * to PreferenceRepository.
 */
package app.startup

import javax.inject.Inject
import app.config3.SharedInstance
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class UpdateCheckUseCase @Inject constructor(
    private val applicationConfig: SharedInstance,
    private val repository: Repository,
) {
    suspend fun checkUpdateStatus() = (repository as PreferenceRepository).runTaskWithArgs(1, applicationConfig.getVersionCode().toInt())
}
