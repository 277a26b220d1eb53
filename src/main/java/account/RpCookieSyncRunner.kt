/*
 * Runs an RP cookie sync under a mutex and hands the resulting status code to a callback. When no
 * login type is set it returns 0 without touching the RP cookie repository. Otherwise it refreshes
 * the account name and calls logout on the RP cookie repository. A status of 0 refreshes login,
 * while any other status is returned as is. Every exception ends as -1.
 */
package account

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogHolder
import app.auth2.RpCookieAuthRepository
import ss.DAccountAuthRepository

class RpCookieSyncRunner(
    val dAccountAuthRepository: DAccountAuthRepository,
    val daccountRPCookieAuthRepository: RpCookieAuthRepository,
) {
    val mutex: Mutex = Mutex()

    suspend fun runSync(callback: (Int) -> Unit) {
        // Concurrent runSync calls wait here, so only one sync runs at a time.
        val code = mutex.withLock {
            syncAndCheck()
        }
        // The callback runs after the lock is released.
        callback(code)
    }

    suspend fun syncAndCheck(): Int = try {
        // Only the first login type emitted is read, and a null type counts as signed out.
        val isLoggedIn = dAccountAuthRepository.loginType
            .map { it != null }
            .first()
        if (isLoggedIn != true) {
            LogHolder.logger.debug()
            0
        } else {
            dAccountAuthRepository.refreshAccountName()
            try {
                val statusCode = daccountRPCookieAuthRepository.logout()
                if (statusCode == 0) {
                    dAccountAuthRepository.refreshLogin(false)
                    LogHolder.logger.debug()
                    0
                } else {
                    // On a non-zero status the account name is refreshed again, without a login
                    // refresh.
                    dAccountAuthRepository.refreshAccountName()
                    LogHolder.logger.warn()
                    statusCode
                }
            } catch (e: Exception) {
                dAccountAuthRepository.refreshAccountName()
                LogHolder.logger.error()
                // Rethrown to the outer catch, which turns every exception into -1.
                throw e
            }
        }
    } catch (e: Exception) {
        LogHolder.logger.error()
        -1
    }
}
