/*
 * Writes the noon regular push flag into the shared settings DataStore and reports the outcome as
 * a Result, so callers check success instead of catching exceptions.
 */
package app.settings4

import androidx.datastore.preferences.core.edit
import app.settings.PushRegularNoonEnabledPref
import flow.continuation.ThemeSettingsManager

class NotificationToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites the PushRegularNoonEnabledPref key; anything thrown by the edit comes back as Result.failure.
     */
    suspend fun setNotificationEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PushRegularNoonEnabledPref.instance.key] = enabled
            }
            // Reached only after edit has finished writing, so success means the new value is
            // stored.
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
