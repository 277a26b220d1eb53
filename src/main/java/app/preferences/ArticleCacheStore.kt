/*
 * Reads and writes one boolean flag in the holder's preferences store. The flow emits the flag, or
 * its default while unset, and the suspend call writes it.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.DAccountLoginDialogShown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ArticleCacheStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  /** Whether the d-account login dialog has been shown. */
  val flow: Flow<Boolean> =
    dataStore.data.map { it[DAccountLoginDialogShown.instance.key] ?: DAccountLoginDialogShown.instance.defaultValue }

  suspend fun saveDAccountLoginDialog(bool: Boolean) {
    // edit runs the write as one atomic transaction and suspends until it is persisted.
    dataStore.edit { it[DAccountLoginDialogShown.instance.key] = bool }
  }
}
