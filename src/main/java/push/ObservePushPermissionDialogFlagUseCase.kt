package push

import app.database.SdkDatabaseHolder
import app.settings.AlreadyPushPermissionRequestedPref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Streams whether the push permission dialog still has to be shown: true until its request has
 * been recorded as shown.
 */
class ObservePushPermissionDialogFlagUseCase(dataStoreProvider: SdkDatabaseHolder) {
    private val dataStore = dataStoreProvider.database

    operator fun invoke(): Flow<Boolean> = dataStore.data.map {
        !(it[AlreadyPushPermissionRequestedPref.instance.key] ?: AlreadyPushPermissionRequestedPref.instance.defaultValue)
    }
}
