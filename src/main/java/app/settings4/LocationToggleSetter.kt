/*
 * Calls ThemeSettingsManager.setPushEnabled from a suspend function and turns anything it throws
 * into Result.failure instead of letting it propagate.
 */
package app.settings4

import flow.continuation.ThemeSettingsManager

class LocationToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    suspend fun setLocationEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.setPushEnabled(enabled)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
