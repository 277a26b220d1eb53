/*
 * Reads and writes two boolean font size tutorial flags in the preferences store, one marking that
 * it ran and one that it was shown. Each read is a flow that gives the default while its key is
 * unset.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TutorialFontSize
import app.settings.TutorialFontSizeShown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OfflineStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  fun getTutorialDoStatusFlow(): Flow<Boolean> =
    dataStore.data.map { it[TutorialFontSize.instance.key] ?: TutorialFontSize.instance.defaultValue }

  fun getTutorialFontSizeViewedFlow(): Flow<Boolean> =
    dataStore.data.map { it[TutorialFontSizeShown.instance.key] ?: TutorialFontSizeShown.instance.defaultValue }

  /**
   * Unlike updateFontSizeTutorial, this can also write false, which clears the shown flag.
   */
  suspend fun saveFontSizeTutorialShown(bool: Boolean) {
    dataStore.edit { it[TutorialFontSizeShown.instance.key] = bool }
  }

  /** Marks the font size tutorial as run. */
  suspend fun updateFontSizeTutorial() {
    dataStore.edit { it[TutorialFontSize.instance.key] = true }
  }
}
