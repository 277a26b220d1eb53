package app.settings4

import androidx.datastore.preferences.core.edit
import app.settings.PushRegularMorningEnabled
import flow.continuation.ThemeSettingsManager

class FeatureToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites the PushRegularMorningEnabled key; anything thrown by the edit comes back as Result.failure.
     */
    suspend fun setFeatureEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PushRegularMorningEnabled.instance.key] = enabled
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
