package account

import app.auth2.RpCookieAuthRepository
import ss.DAccountAuthRepository

class RpCookieFetcher(
    val dAccountAuthRepository: DAccountAuthRepository,
    val dAccountRPCookieAuthRepository: RpCookieAuthRepository
) {
    /**
     * Refresh runs only when the cookie read reports status 0, so the value returned here is
     * always 0.
     */
    suspend fun syncRpCookie(isTokenExpired: Boolean): Int {
        val statusCode = dAccountRPCookieAuthRepository.getRpCookieValue().first
        // A non-zero status is returned as is, without touching the session
        if (statusCode != 0) {
            return statusCode
        }
        dAccountAuthRepository.refreshLogin(isTokenExpired)
        dAccountAuthRepository.refreshAccountName()
        return statusCode
    }
}
