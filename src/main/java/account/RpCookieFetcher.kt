package account

import app.auth2.DAccountAuthRepositoryImpl
import app.auth2.RpCookieManager
import ss.DAccountAuthRepository

class RpCookieFetcher(
    val dAccountAuthRepository: DAccountAuthRepository,
    val dAccountRPCookieAuthRepository: RpCookieManager
) {
    /**
     * Refresh runs only when the cookie read reports status 0, so the value returned here is
     * always 0; the cast requires DAccountAuthRepositoryImpl.
     */
    suspend fun syncRpCookie(isTokenExpired: Boolean): Int {
        val statusCode = dAccountRPCookieAuthRepository.getRpCookieValue().first
        // A non-zero status is returned as is, without touching the session
        if (statusCode != 0) {
            return statusCode
        }
        (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshSession(isTokenExpired)
        (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshData(true)
        return statusCode
    }
}
