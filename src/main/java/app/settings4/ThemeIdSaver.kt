/*
 * Persists a chosen ThemeMode by its id under the dark-mode key of the settings DataStore and
 * returns the outcome as a Result.
 */
package app.settings4

import androidx.datastore.preferences.core.edit
import app.account.ThemeMode
import app.settings.AppThemeDarkModePref
import flow.continuation.ThemeSettingsManager

class ThemeIdSaver(
    val settingRepository: ThemeSettingsManager
) {

    suspend fun saveThemeId(theme: ThemeMode): Result<Unit> {
        return try {
            // Saved where the stored mode is read (ThemeSettingsManager.getThemeMode): the settings store.
            settingRepository.dataStore.edit {
                // Only theme.id is written, so the key holds that id value rather than the
                // ThemeMode object.
                it[AppThemeDarkModePref.instance.key] = theme.id
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
