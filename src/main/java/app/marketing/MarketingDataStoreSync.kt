package app.marketing

import androidx.datastore.preferences.core.edit
import app.marketing2.MarketingConsentRepository
import app.settings.MissionAchievementRetry
import logging.LogHolder

class MarketingDataStoreSync(
    private val marketingDataStoreRepository: MarketingConsentRepository,
) {
    suspend fun refreshDataStore() {
        try {
            // The unsent achievements waiting for a retry (in the app's shared settings store) are
            // cleared first and the retry flag is then recorded as false. Errors are logged, not
            // rethrown.
            marketingDataStoreRepository.marketingDataSource.dataStore.edit { preferences ->
                preferences.remove(MissionAchievementRetry.instance.key)
            }
            marketingDataStoreRepository.setShouldRetryUpdateMission(shouldRetry = false)
        } catch (e: Throwable) {
            LogHolder.logger.logError(e.message)
        }
    }
}
