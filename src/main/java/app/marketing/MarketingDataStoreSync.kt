package app.marketing

import app.marketing2.MarketingConsentRepository
import app.util3.AppUtils
import logging.LogHolder

class MarketingDataStoreSync(
    private val marketingDataStoreRepository: MarketingConsentRepository,
) {
    suspend fun refreshDataStore() {
        try {
            // The stored data is cleared first and consent is then recorded as false. Errors are
            // logged, not rethrown.
            AppUtils.withInternalContext(marketingDataStoreRepository.marketingDataSource.context) { preferences ->
                preferences.clear()
            }
            marketingDataStoreRepository.updateConsent(isConsent = false)
        } catch (e: Throwable) {
            LogHolder.logger.logError(e.message)
        }
    }
}
