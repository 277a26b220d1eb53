package app.marketing

import app.marketing2.MarketingMissionRepository
import app.util3.AppUtils
import daccount.auth.DAccountAuthRefresher
import logging.LogHolder

class MarketingCookieSync(
    private val marketingRepository: MarketingMissionRepository,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
    suspend fun syncMarketingCookies() {
        try {
            // Stored preferences are cleared before the cookie sync runs. Any failure in either
            // step is only logged and never reaches the caller.
            AppUtils.withInternalContext(marketingRepository.dataSource.context) { preferences ->
                preferences.clear()
            }
            rpCookieAuthenticatorHelper.authenticateAndRun {
                marketingRepository.syncCookie()
            }
        } catch (e: Throwable) {
            LogHolder.logger.logError(e.message)
        }
    }
}
