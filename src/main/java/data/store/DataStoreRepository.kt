/*
 * Singleton that exposes the injected SdkDatabaseHolder's database as dataStore, read once during
 * construction.
 */
package data.store

import app.database.SdkDatabaseHolder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * DataStoreを保持するrepository
 */
@Singleton
class DataStoreRepository
    @Inject
    constructor(
        dataStoreProvider: SdkDatabaseHolder,
    ) {
        val dataStore = dataStoreProvider.database
    }
