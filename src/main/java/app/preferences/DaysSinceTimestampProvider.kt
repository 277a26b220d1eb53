package app.preferences

import app.database.SdkDatabaseHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.settings.NurturingBalloonDisplayTimeStamp
import java.util.concurrent.TimeUnit

class DaysSinceTimestampProvider(dataStoreProvider: SdkDatabaseHolder) {
  val dataStore = dataStoreProvider.database

  /**
   * Checks how many days have passed since the stored timestamp.
   * @return The number of days since the stored timestamp, or 0 if the timestamp is not set.
   */
  suspend fun getDaysSinceTimestamp(): Int {
    // Takes a single snapshot of the stored value rather than observing later changes.
    val timestamp = dataStore.data.map { preferences ->
      preferences[NurturingBalloonDisplayTimeStamp.instance.key] ?: NurturingBalloonDisplayTimeStamp.instance.defaultValue
    }.first()
    // An unset value returns 0 instead of a day count measured from the default.
    if (timestamp == NurturingBalloonDisplayTimeStamp.instance.defaultValue) {
      return 0
    }

    // toDays truncates toward zero: 47 hours gives 1, and a future timestamp up to one day ahead
    // gives 0.
    return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timestamp).toInt()
  }
}
