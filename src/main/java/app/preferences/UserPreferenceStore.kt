/*
 * Reads and writes one boolean login promotion flag in the preferences store. Two getters return
 * the same flow, and the suspend saver overwrites the flag with whatever value it is given.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TutorialLoginPromotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferenceStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  /**
   * Emits again on every store change, not only when this flag changes, because it maps the whole
   * data flow.
   */
  fun getDisplayDone(): Flow<Boolean> =
    dataStore.data.map { it[TutorialLoginPromotion.instance.key] ?: TutorialLoginPromotion.instance.defaultValue }

  /** The same stored flag as [getDisplayDone], under the name the popup check reads. */
  fun getIsLoginPromotionPopupFlow(): Flow<Boolean> = getDisplayDone()

  suspend fun saveTopRecommendLoginPromotion(bool: Boolean) {
    dataStore.edit { it[TutorialLoginPromotion.instance.key] = bool }
  }
}
