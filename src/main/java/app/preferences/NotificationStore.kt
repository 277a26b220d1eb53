/*
 * Keeps one long time for the login promotion push tutorial in the preferences store. It is
 * written once and read as a flow that gives the default until a value exists.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TutorialLoginPushLaunchTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  /** Stores [timeMillis] unless a time is already stored: the first one is kept. */
  suspend fun registerPushTutorialLoginPromotionInstallTime(timeMillis: Long) {
    dataStore.edit {
      // The null check runs inside the edit transaction, so racing calls keep only the first
      // committed time; for example, calls with 100 and then 200 store 100.
      if (it[TutorialLoginPushLaunchTime.instance.key] == null) {
        it[TutorialLoginPushLaunchTime.instance.key] = timeMillis
      }
    }
  }

  fun getInstallTimeFlow(): Flow<Long> =
    dataStore.data.map { it[TutorialLoginPushLaunchTime.instance.key] ?: TutorialLoginPushLaunchTime.instance.defaultValue }
}
