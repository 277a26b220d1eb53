package app.settings4

import androidx.datastore.preferences.core.edit
import flow.continuation.ThemeSettingsManager

class AdToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites AD_ENABLED; anything thrown by the edit comes back as Result.failure.
     */
    suspend fun setAdEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PrefsKeys.AD_ENABLED] = enabled
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
