/*
 * Reads and writes one boolean tab order tutorial flag in the preferences store. getDisplayDone
 * emits the flag, or its default while unset.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TutorialTabOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThemeStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  fun getDisplayDone(): Flow<Boolean> =
    dataStore.data.map { it[TutorialTabOrder.instance.key] ?: TutorialTabOrder.instance.defaultValue }

  suspend fun saveTabOrderTutorial(bool: Boolean) {
    // Either value is stored, so false resets the flag.
    dataStore.edit { it[TutorialTabOrder.instance.key] = bool }
  }
}
