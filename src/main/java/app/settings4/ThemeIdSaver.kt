package app.settings4

import androidx.core.content.edit
import app.account.ThemeMode
import flow.continuation.ThemeSettingsManager

class ThemeIdSaver(
    val settingRepository: ThemeSettingsManager
) {

    suspend fun saveThemeId(theme: ThemeMode): Result<Unit> {
        return try {
            // With core-ktx edit defaults, the change is applied asynchronously, so success means
            // queued.
            settingRepository.sharedPreferences.edit {
                putString("theme_id", theme.id)
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
