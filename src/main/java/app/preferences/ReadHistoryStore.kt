package app.preferences

import app.database.SdkDatabaseHolder
import androidx.datastore.preferences.core.edit
import app.settings.NurturingLaunchCount
import app.settings.TutorialLaunchCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The data store comes from the holder's database property rather than being created here.
 */
class ReadHistoryStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

  fun getTutorialLaunchCountFlow(): Flow<Int> =
    dataStore.data.map { it[TutorialLaunchCount.instance.key] ?: TutorialLaunchCount.instance.defaultValue }

  /** Counts one more launch for the tutorial. */
  suspend fun incrementLaunchCount() {
    dataStore.edit { it[TutorialLaunchCount.instance.key] = (it[TutorialLaunchCount.instance.key] ?: TutorialLaunchCount.instance.defaultValue) + 1 }
  }

  /** Counts one more launch for the nurturing features, kept apart from the tutorial count. */
  suspend fun incrementNurturingLaunchCount() {
    dataStore.edit { it[NurturingLaunchCount.instance.key] = (it[NurturingLaunchCount.instance.key] ?: NurturingLaunchCount.instance.defaultValue) + 1 }
  }
}
