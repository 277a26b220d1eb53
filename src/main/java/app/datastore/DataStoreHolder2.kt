/*
 * Wraps an SdkDatabaseHolder and exposes its database as a preferences DataStore for other code to
 * use.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.database.SdkDatabaseHolder

internal class DataStoreHolder2(dataStoreProvider: SdkDatabaseHolder) {
    val dataStore: DataStore<Preferences> = dataStoreProvider.database
}
