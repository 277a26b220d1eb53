package app.settings4

import androidx.datastore.preferences.core.edit
import flow.continuation.ThemeSettingsManager

class PersonalizedAdsToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites PERSONALIZED_ADS_ENABLED; anything thrown by the edit comes back as
     * Result.failure.
     */
    suspend fun setPersonalizedAdsEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PrefsKeys.PERSONALIZED_ADS_ENABLED] = enabled
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
