package app.settings4

import androidx.datastore.preferences.core.edit
import flow.continuation.ThemeSettingsManager

class FeatureToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites FEATURE_ENABLED; anything thrown by the edit comes back as Result.failure.
     */
    suspend fun setFeatureEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PrefsKeys.FEATURE_ENABLED] = enabled
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
