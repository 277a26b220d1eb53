/*
 * Reads and writes two promotion settings in the DataStore held by SdkDatabaseHolder. Each
 * property maps the store's data flow to one preference key and falls back to that preference's
 * defaultValue when the key is absent. saveLastDisplayTime writes the time key.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.IsNurturingKeywordAddPromotionNeverDisplayedPref
import app.settings.NurturingKeywordAddPromotionLastDisplayTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The keyword-add promotion's settings: whether it is never to be shown again and when it was
 * last shown (-1 when never).
 */
class KeywordAddPromotionStore(dataStoreProvider: SdkDatabaseHolder) {
    private val dataStore = dataStoreProvider.database

    /**
     * The mapped flow emits again on any change to the DataStore, including changes to other keys,
     * so equal values can repeat.
     */
    val isFirstEntered: Flow<Boolean> = dataStore.data.map {
        it[IsNurturingKeywordAddPromotionNeverDisplayedPref.instance.key]
            ?: IsNurturingKeywordAddPromotionNeverDisplayedPref.instance.defaultValue
    }

    val lastDisplayTime: Flow<Long> = dataStore.data.map {
        it[NurturingKeywordAddPromotionLastDisplayTime.instance.key]
            ?: NurturingKeywordAddPromotionLastDisplayTime.instance.defaultValue
    }

    /**
     * edit suspends until the write is persisted, after which lastDisplayTime emits the new value.
     */
    suspend fun saveLastDisplayTime(timeMillis: Long) {
        dataStore.edit { it[NurturingKeywordAddPromotionLastDisplayTime.instance.key] = timeMillis }
    }
}
