package app.datastore

import app.database.SdkDatabaseHolder
import storage.DataStore

internal class DataStoreHolder2(dataStoreProvider: SdkDatabaseHolder) {
    /**
     * Read once when constructed. A later change to the provider's database is not seen here.
     */
    val dataStore: DataStore = dataStoreProvider.database
}
