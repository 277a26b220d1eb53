package app.campaign

import app.marketing2.MarketingConsentRepository
import kotlinx.coroutines.withContext

class MarketingDataSync(private val marketingDataStoreRepository: MarketingConsentRepository) {
    suspend fun storeMarketingData(value: String): Result<Unit> =
        runCatching {
            // Saving runs in the repository's dataStore context; any exception is returned as a
            // failure Result.
            withContext(marketingDataStoreRepository.dataStore) {
                marketingDataStoreRepository.saveMarketingData(value)
            }
            Unit
        }
}
