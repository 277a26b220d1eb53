package app.transfer

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.TransferInfoLevel
import app.settings.TransferLines
import app.settings.TransferLinesAutoSync
import app.settings.TransferLinesUpdateDatetime
import app.settings.TransferLinesUpdateDatetimeAutoSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import preferences.SettingKey

class TransferDataStoreRepository constructor(dataStoreProvider: SdkDatabaseHolder) {

    val dataStore = dataStoreProvider.database

    // Combines four stored settings into the line in force.
    fun observeTransferSettings(): Flow<String> {
        // Emits once all four sources have a value, then again on each change.
        return combine(
            dataStore.mapData(TransferLinesUpdateDatetime.instance),
            dataStore.mapData(TransferLinesUpdateDatetimeAutoSync.instance),
            dataStore.mapData(TransferLines.instance),
            dataStore.mapData(TransferLinesAutoSync.instance)
        ) {
                // Parameters bind by position, so they follow the source order above.
                updateDatetime, updateDatetimeAutoSync, lines, linesAutoSync ->

            // The later write wins: the in-app save while its datetime is newer, the web setting
            // otherwise. The datetimes are fixed-width digit strings, so they compare as text.
            if (updateDatetimeAutoSync > updateDatetime) linesAutoSync else lines
        }
    }

    suspend fun saveInfoLevel(infoLevel: String) {
        dataStore.edit { it[TransferInfoLevel.instance.key] = infoLevel }
    }

    suspend fun restoreLine(line: String) {
        dataStore.edit { it[TransferLines.instance.key] = line }
    }

    suspend fun restoreLineTime(lineTime: String) {
        dataStore.edit { it[TransferLinesUpdateDatetime.instance.key] = lineTime }
    }

    suspend fun saveLine(line: String) {
        dataStore.edit { it[TransferLinesAutoSync.instance.key] = line }
    }

    suspend fun saveLineTime(lineTime: String) {
        dataStore.edit { it[TransferLinesUpdateDatetimeAutoSync.instance.key] = lineTime }
    }

    /** The stored value of [setting], or its default while none is stored. */
    private fun DataStore<Preferences>.mapData(setting: SettingKey<String>): Flow<String> =
        data.map { it[setting.key] ?: setting.defaultValue }
}
