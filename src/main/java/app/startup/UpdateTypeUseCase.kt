/*
 * Chooses the update type by comparing the app's version code with two Remote Config versions.
 */
package app.startup

import javax.inject.Inject
import app.config3.SharedInstance
import ru.RemoteConfigRepository
import ru.getConfigValue
import analytics.source.UpdateType

class UpdateTypeUseCase @Inject constructor(
    private val repository: RemoteConfigRepository,
    private val applicationConfig: SharedInstance,
) {
    fun getUpdateType(): Result<UpdateType> = runCatching {
        // A missing value for either key throws inside runCatching, giving a failure rather than
        // NONE.
        val optionVersion = repository.getConfigValue<Int>("android_option_update_version").getOrNull()
            ?: throw IllegalStateException("optionVersion is null")
        val forceVersion = repository.getConfigValue<Int>("android_force_update_version").getOrNull()
            ?: throw IllegalStateException("forceVersion is null")
        val currentVersionCode = applicationConfig.getVersionCode().toInt()

        // Force wins: with current 10, force 12 and option 11 gives FORCE; force 10, option 11
        // gives OPTION.
        when {
            forceVersion > currentVersionCode -> UpdateType.FORCE
            optionVersion > currentVersionCode -> UpdateType.OPTION
            else -> UpdateType.NONE
        }
    }
}
