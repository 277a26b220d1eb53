package app.settings4

import androidx.datastore.preferences.core.edit
import flow.continuation.ThemeSettingsManager

class NotificationToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites NOTIFICATION_ENABLED; anything thrown by the edit comes back as Result.failure.
     */
    suspend fun setNotificationEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PrefsKeys.NOTIFICATION_ENABLED] = enabled
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
