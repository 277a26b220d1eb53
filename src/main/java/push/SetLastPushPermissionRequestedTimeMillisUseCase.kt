package push

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.LastPushPermissionRequestedTimeMillis

/**
 * Stores when the push permission was last asked for (-1 when it is not to be asked again).
 */
class SetLastPushPermissionRequestedTimeMillisUseCase(dataStoreProvider: SdkDatabaseHolder) {
    private val dataStore = dataStoreProvider.database

    suspend operator fun invoke(timeMillis: Long) {
        dataStore.edit { it[LastPushPermissionRequestedTimeMillis.instance.key] = timeMillis }
    }
}
