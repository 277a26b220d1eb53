/*
 * Reads and writes one boolean lottery tutorial flag in the preferences store, as a flow that
 * gives the default while unset and a suspend writer.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TutorialLottery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SyncStateStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  fun getDisplayDone(): Flow<Boolean> =
    dataStore.data.map { it[TutorialLottery.instance.key] ?: TutorialLottery.instance.defaultValue }

  /**
   * Stores either value, so passing false clears a flag set earlier.
   */
  suspend fun saveCheckXToken(bool: Boolean) {
    dataStore.edit { it[TutorialLottery.instance.key] = bool }
  }
}
