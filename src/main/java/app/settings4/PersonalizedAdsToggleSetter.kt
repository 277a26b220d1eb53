/*
 * Stores one Boolean in the settings DataStore, under the same key that SettingsFlowProvider reads
 * for its last PushSettings value, and gives callers a Result instead of an exception.
 */
package app.settings4

import androidx.datastore.preferences.core.edit
import app.settings.PushFromDmenuNewsEnabled
import flow.continuation.ThemeSettingsManager

class PersonalizedAdsToggleSetter(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Overwrites the PushFromDmenuNewsEnabled key; anything thrown by the edit comes back as
     * Result.failure.
     */
    suspend fun setPersonalizedAdsEnabled(enabled: Boolean): Result<Unit> {
        return try {
            settingRepository.dataStore.edit { prefs ->
                prefs[PushFromDmenuNewsEnabled.instance.key] = enabled
            }
            // Reached only after edit has completed its write of the new value.
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
