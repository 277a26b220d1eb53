/*
 * Keeps the lottery push tutorial time in the preferences store. A suspend writer keeps the first
 * time given, and a flow reader reports the default until a time is stored.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TutorialLotteryPushLaunchTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  /** Stores [timeMillis] unless a time is already stored: the first one is kept. */
  suspend fun getPushTutorialLotteryLaunchTime(timeMillis: Long) {
    dataStore.edit {
      if (it[TutorialLotteryPushLaunchTime.instance.key] == null) {
        it[TutorialLotteryPushLaunchTime.instance.key] = timeMillis
      }
    }
  }

  /**
   * Shares the writer's name; Kotlin tells the two apart by their parameter lists, and this one
   * only reads.
   */
  fun getPushTutorialLotteryLaunchTime(): Flow<Long> =
    dataStore.data.map { it[TutorialLotteryPushLaunchTime.instance.key] ?: TutorialLotteryPushLaunchTime.instance.defaultValue }
}
