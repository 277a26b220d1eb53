package app.content

import androidx.datastore.preferences.core.edit
import app.settings.LastMorningTabShownTopics
import app.settings.PushReceivedTopics2
import app.state4.EditionsStatusDataSource
import app.database.SdkDatabaseHolder as DataStoreProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class EditionsStatusRepository(
    private val editionsStatusDataSource: EditionsStatusDataSource,
    dataStoreProvider: DataStoreProvider
) {
    /**
     * Read once at construction and reused for this repository's lifetime.
     */
    private val dataStore = dataStoreProvider.database

    /** The edition name ("morning", "noon", ...) the last timeline response carried; "" before any. */
    @Suppress("UNCHECKED_CAST")
    fun streamCurrentEditionType(): Flow<String> = editionsStatusDataSource.value as StateFlow<String>

    suspend fun getCurrentStatus(): String = streamCurrentEditionType().first()

    /** True while the topics received by push differ from the ones the morning tab last showed. */
    fun streamHasUnreadEditions(): Flow<Boolean> = dataStore.data.map { prefs ->
        val received = prefs[PushReceivedTopics2.instance.key] ?: PushReceivedTopics2.instance.defaultValue
        val shown = prefs[LastMorningTabShownTopics.instance.key] ?: LastMorningTabShownTopics.instance.defaultValue
        received != shown
    }

    /** Records [topics] as the ones the latest edition was opened with. */
    suspend fun sendRequest(topics: String) {
        dataStore.edit { it[LastMorningTabShownTopics.instance.key] = topics }
    }
}
