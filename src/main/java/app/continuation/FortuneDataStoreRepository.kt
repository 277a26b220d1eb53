package app.continuation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.database.SdkDatabaseHolder
import app.settings.FortuneCode
import app.settings.FortuneCodeAutoSync
import app.settings.FortuneUpdateDatetime
import app.settings.FortuneUpdateDatetimeAutoSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class FortuneDataStoreRepository(
    dataStoreProvider: SdkDatabaseHolder
) {
    
    /**
     * Read once at construction. Every later use shares this store instance.
     */
    val dataStore: DataStore<Preferences> = dataStoreProvider.database
    
    // Combines four values read from the same store into a single flow
    val dataFlow: Flow<String>
        get() {
            // Each access builds a new combined flow. Callers do not share one flow.
            val store = dataStore
            return combine(
                store.data.map { it[FortuneUpdateDatetime.instance.key] ?: FortuneUpdateDatetime.instance.defaultValue },
                store.data.map { it[FortuneUpdateDatetimeAutoSync.instance.key] ?: FortuneUpdateDatetimeAutoSync.instance.defaultValue },
                store.data.map { it[FortuneCode.instance.key] ?: FortuneCode.instance.defaultValue },
                store.data.map { it[FortuneCodeAutoSync.instance.key] ?: FortuneCodeAutoSync.instance.defaultValue },
            ) { updateDatetime, updateDatetimeAutoSync, code, codeAutoSync ->
                // The later write wins: the in-app save while its datetime is newer, the web code
                // otherwise (FallbackChoice picks one of the two).
                if (updateDatetimeAutoSync > updateDatetime) codeAutoSync else code
            }
        }
}
