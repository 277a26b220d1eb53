/*
 * Saves the current wall-clock time in milliseconds under the last-ranking-tab-opened preference
 * key.
 */
package app.usertab

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.LastRankingTabOpenedTimeMillis

/**
 * ランキングタブを最後に開いた時間を保存するUseCase
 */
class UserTabLoader(
    private val dataStoreProvider: SdkDatabaseHolder,
) {

    suspend operator fun invoke() {
        // edit applies the change as one atomic write and suspends until it is saved.
        dataStoreProvider.database.edit { preferences ->
            preferences[LastRankingTabOpenedTimeMillis.instance.key] = System.currentTimeMillis()
        }
    }
}
