package app.transfer

import app.database.SdkDatabaseHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class TransferDataStoreRepository constructor(dataStoreProvider: SdkDatabaseHolder) {

    private val dataStore = dataStoreProvider.database

    // Combines four stored settings into a single list.
    fun observeTransferSettings(): Flow<List<String>> {
        // Emits once all four sources have a value, then again on each change.
        return combine(
            dataStore.mapData(hasEyeCheck),
            dataStore.mapData(hasUnderPolice),
            dataStore.mapData(getHasContractPrevPolicy),
            dataStore.mapData(getHasEyePolicy)
        ) {
                // Parameters bind by position, so the list follows the source order above.
                eyeCheck, underPolice, emergencyPolice, contractPrev ->

            listOf(eyeCheck, underPolice, emergencyPolice, contractPrev)
        }
    }
}
