package app.settings4

import androidx.datastore.preferences.core.edit
import app.settings.PushRegularNightEnabled
import flow.continuation.ThemeSettingsManager

class TrackingToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites the PushRegularNightEnabled key; anything thrown by the edit comes back as Result.failure.
     */
    suspend fun setTrackingEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PushRegularNightEnabled.ENABLED.key] = enabled
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
