/*
 * Persists the auto-sync setting by passing the my-list preferences DataStore and a
 * SaveSettingAction to AppUtils.runWithContext.
 */
package app.sync2

import app.marketing2.SaveSettingAction
import app.mylist.MyListDataStore
import app.mylist.datastore.MyListDataStoreRepository
import app.util3.AppUtils
import javax.inject.Inject

class SaveMyListSettingUseCase @Inject constructor(private val myListDataStoreRepository: MyListDataStoreRepository) {
    suspend fun saveSetting(isAutoSyncEnabled: Boolean): Result<Unit> {
        return runCatching {
            // The cast throws unless the injected repository is a MyListDataStore, and runCatching
            // reports that or any runWithContext failure as a failed Result.
            AppUtils.runWithContext(
                (myListDataStoreRepository as MyListDataStore).dataStore,
                SaveSettingAction(isAutoSyncEnabled)
            )
        }
    }
}
