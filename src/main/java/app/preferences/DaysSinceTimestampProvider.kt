package app.preferences

import app.database.SdkDatabaseHolder
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.settings.NurturingBalloonDisplayTimeStamp
import app.settings.NurturingBalloonShown
import app.settings.NurturingFontSize
import app.settings.NurturingFontSizeShown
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

  /** The nurture-complete flag ("nurturing_balloon_complete"). */
  val flow: Flow<Boolean>
    get() = dataStore.data.map { it[NurturingBalloonShown.instance.key] ?: NurturingBalloonShown.instance.defaultValue }

  /** First font size option view ("nurturing_font_size"). */
  fun getFontSizeViewedFlow(): Flow<Boolean> =
    dataStore.data.map { it[NurturingFontSize.instance.key] ?: NurturingFontSize.instance.defaultValue }

  /** Second font size option view ("nurturing_font_size_shown"). */
  fun getFontSizeSecondViewedFlow(): Flow<Boolean> =
    dataStore.data.map { it[NurturingFontSizeShown.instance.key] ?: NurturingFontSizeShown.instance.defaultValue }

  suspend fun saveFontSizeSecondViewed() {
    dataStore.edit { it[NurturingFontSizeShown.instance.key] = true }
  }

  suspend fun saveDaysSinceFontSize() {
    dataStore.edit { it[NurturingFontSize.instance.key] = true }
  }

  /** Stores the time the days-since count starts from. */
  suspend fun saveInstallTime(timeMillis: Long) {
    dataStore.edit { it[NurturingBalloonDisplayTimeStamp.instance.key] = timeMillis }
  }

  /** The nurture needs no more prompts once the second font size view is recorded. */
  fun isResetRequired(): Flow<Boolean> = getFontSizeSecondViewedFlow()

  /** Marks the font size nurture complete ("nurturing_balloon_complete"). */
  suspend fun resetNurturingFontSize() {
    dataStore.edit { it[NurturingBalloonShown.instance.key] = true }
  }
}
