package app.content

import app.datasource.EditionsStatusDataSource
import app.datastore.DataStoreProvider

class EditionsStatusRepository(
    private val editionsStatusDataSource: EditionsStatusDataSource,
    dataStoreProvider: DataStoreProvider
) {
    /**
     * Read once at construction and reused for this repository's lifetime.
     */
    private val dataStore = dataStoreProvider.dataStore
}
