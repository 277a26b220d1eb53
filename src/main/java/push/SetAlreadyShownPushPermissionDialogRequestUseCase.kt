package push

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.AlreadyPushPermissionRequestedPref

/**
 * Records that the push permission dialog has been shown.
 */
class SetAlreadyShownPushPermissionDialogRequestUseCase(dataStoreProvider: SdkDatabaseHolder) {
    private val dataStore = dataStoreProvider.database

    suspend operator fun invoke() {
        dataStore.edit { it[AlreadyPushPermissionRequestedPref.instance.key] = true }
    }
}
