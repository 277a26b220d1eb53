package app.marketing

import androidx.datastore.preferences.core.edit
import app.marketing2.MarketingMissionRepository
import app.settings.MissionInfoLocal
import daccount.auth.DAccountAuthRefresher
import logging.LogHolder
import missiontype.MissionFetchMode

class MarketingCookieSync(
    private val marketingRepository: MarketingMissionRepository,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
    suspend fun syncMarketingCookies() {
        try {
            // The stored mission info is cleared before it is fetched again. Any failure in either
            // step is only logged and never reaches the caller.
            // The mission info sits in the app's shared settings store: only its entry is cleared.
            marketingRepository.marketingDataSource.dataStore.edit { preferences ->
                preferences.remove(MissionInfoLocal.instance.key)
            }
            rpCookieAuthenticatorHelper.authenticateAndRun {
                marketingRepository.getMissionInfo(MissionFetchMode.BOTH, true, true, null)
            }
        } catch (e: Throwable) {
            LogHolder.logger.logError(e.message)
        }
    }
}
