package app.campaign

import app.marketing2.MarketingConsentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarketingDataSync(private val marketingDataStoreRepository: MarketingConsentRepository) {
    suspend fun storeMarketingData(value: String): Result<Unit> =
        runCatching {
            // Saving runs on the IO dispatcher; any exception is returned as a failure Result.
            withContext(Dispatchers.IO) {
                marketingDataStoreRepository.addReadBadge(value)
            }
            Unit
        }
}
