package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.DAccountLoginDialogShown

/**
 * The data store comes from the holder's database property rather than being created here.
 */
class ArticleCacheStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  suspend fun saveDAccountLoginDialog(bool: Boolean) {
    dataStore.edit { it[DAccountLoginDialogShown.instance.key] = bool }
  }
}
