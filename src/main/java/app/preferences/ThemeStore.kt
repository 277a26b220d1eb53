package app.preferences

import app.database.SdkDatabaseHolder

/**
 * The data store comes from the holder's database property rather than being created here.
 */
class ThemeStore(dataStoreProvider: SdkDatabaseHolder) {
  private val dataStore = dataStoreProvider.database

}
