package app.marketing

import androidx.datastore.preferences.core.edit
import app.marketing2.MarketingConsentRepository
import app.settings.MissionAchievementRetry
import app.settings.MissionInfoLocal
import logging.LogHolder

class MarketingDataStoreSync(
    private val marketingDataStoreRepository: MarketingConsentRepository,
) {
    suspend fun refreshDataStore() {
        try {
            // The mission store's entries (in the app's shared settings store) are cleared first and consent is then recorded as false. Errors are
            // logged, not rethrown.
            marketingDataStoreRepository.marketingDataSource.dataStore.edit { preferences ->
                preferences.remove(MissionInfoLocal.instance.key)
                preferences.remove(MissionAchievementRetry.instance.key)
            }
            marketingDataStoreRepository.updateConsent(isConsent = false)
        } catch (e: Throwable) {
            LogHolder.logger.logError(e.message)
        }
    }
}
