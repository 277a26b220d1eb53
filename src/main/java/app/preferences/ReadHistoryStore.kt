package app.preferences

import app.database.SdkDatabaseHolder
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
}
