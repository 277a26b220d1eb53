package account

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import q80.LogHolder
import app.auth2.DAccountAuthRepositoryImpl
import app.auth2.RpCookieManager
import ss.DAccountAuthRepository

class RpCookieSyncRunner(
    val dAccountAuthRepository: DAccountAuthRepository,
    val daccountRPCookieAuthRepository: RpCookieManager,
) {
    /**
     * One mutex per runner, so concurrent runSync calls never interleave the logout and refresh
     * steps.
     */
    val mutex: Mutex = Mutex()

    suspend fun runSync(callback: (Int) -> Unit) {
        val code = mutex.withLock {
            syncAndCheck()
        }
        // The callback runs after the lock is released.
        callback(code)
    }

    suspend fun syncAndCheck(): Int = try {
        val isLoggedIn = (dAccountAuthRepository as DAccountAuthRepositoryImpl).loginTypeState
            .map { it?.isLoggedIn }
            .first()
        // A null login state counts as logged out and returns 0 without logging out.
        if (isLoggedIn != true) {
            LogHolder.debug()
            0
        } else {
            (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshData(false)
            try {
                // A status of 0 refreshes the session; any other status refreshes data with true
                // and is passed through.
                val statusCode = daccountRPCookieAuthRepository.logout()
                if (statusCode == 0) {
                    (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshSession(false)
                    LogHolder.debug()
                    0
                } else {
                    (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshData(true)
                    LogHolder.warn()
                    statusCode
                }
            } catch (e: Exception) {
                (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshData(true)
                LogHolder.error()
                // Rethrown to the outer catch, which turns every exception, including a failed
                // cast, into -1.
                throw e
            }
        }
    } catch (e: Exception) {
        LogHolder.error()
        -1
    }
}
