/*
 * Exposes the injected SDK database holder's database as the lottery preference store.
 */
package app.lottery

import app.database.SdkDatabaseHolder
import javax.inject.Inject

/**
 * LotteryDataStoreを利用するRepositoryクラス
 */
class LotteryDataStoreHolder @Inject constructor(
    dataStoreProvider: SdkDatabaseHolder,
) {
    /**
     * The database is read once at construction, so every getDataStore call returns this same
     * instance.
     */
    private val dataStore = dataStoreProvider.database
    fun getDataStore() = dataStore
}
