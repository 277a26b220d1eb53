/*
 * Runs caller work only once the session is authenticated, and serializes session refreshes behind
 * one mutex. authenticateAndRun is the entry point: it makes sure the sign-in state has been read,
 * then checks the stored RP-cookie login flag. For RP-cookie users it verifies the cookie and
 * either runs the block with one retry or goes straight to refreshDAccountAuth. Other users run
 * the block directly and are logged out when it fails authentication.
 */
package daccount.auth

import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthFailedException
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthRefreshFailedException
import app.settings.IsRpCookieLoginPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogHolder
import app.auth2.RpCookieAuthRepository
import ss.DAccountAuthRepository
import account.RpCookieFetcher

class DAccountAuthRefresher(
    private val dAccountAuthRepository: DAccountAuthRepository,
    private val dAccountRPCookieAuthRepository: RpCookieAuthRepository,
    private val daccountLogInUseCase: RpCookieFetcher,
) {
    /**
     * Kotlin's Mutex is not reentrant, so a block passed to refreshDAccountAuth must not call
     * refreshDAccountAuth on the same instance, or it suspends forever.
     */
    private val refreshMutex = Mutex()

    suspend fun <T> refreshDAccountAuth(block: suspend () -> T): T {
        // isLocked is read before withLock, so it is only a snapshot for logging.
        LogHolder.logger.debug("session refresh lock locked=${refreshMutex.isLocked}")
        refreshMutex.withLock {
            LogHolder.logger.debug("acquired session refresh lock")

            // If refresh returns 0, syncRpCookie(true) runs and the block runs only if that also
            // returns 0. A nonzero refresh result skips the sync and goes straight to the failure
            // branch.
            var result = dAccountRPCookieAuthRepository.refresh()

            // Only a zero result falls back to the log-in use case
            if (result == 0) {
                result = daccountLogInUseCase.syncRpCookie(true)
            }

            return if (result == 0) {

                LogHolder.logger.debug("ReadLater authenticated")

                // The block runs while the lock is held, so queued refreshes wait for it to
                // finish; its exceptions release the lock and propagate.
                block()

            } else {

                LogHolder.logger.debug("session refresh failed")

                // The sign-in state and account name are re-read before throwing, so observers see
                // the failed session.
                dAccountAuthRepository.refreshLogin(true)

                dAccountAuthRepository.refreshAccountName()

                throw DaccountAuthRefreshFailedException()
            }

        }
    }

    /**
     * Reads the sign-in state when it was never read, so the session flows that the point
     * status follows report it.
     */
    suspend fun enablePointObservation() {
        if (dAccountAuthRepository.loginType.value == null) {
            dAccountAuthRepository.refreshLogin(true)
        }
    }

    /**
     * Runs [block] and, when it throws [DaccountAuthFailedException], refreshes the
     * session and runs it again.
     */
    suspend fun <T> executeWithAuthRetry(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: DaccountAuthFailedException) {
            // Retries at most once, and the block runs a second time with all its side effects. A
            // second failure, or DaccountAuthRefreshFailedException, propagates.
            refreshDAccountAuth(block)
        }
    }

    /**
     * For a d-account user the RP-Cookie is verified first and the session is refreshed
     * when that fails; other users are logged out when [block] fails authentication.
     */
    suspend fun <T> authenticateAndRun(block: suspend () -> T): T {
        if (dAccountAuthRepository.loginType.value == null) {
            dAccountAuthRepository.refreshLogin(true)
        }

        // A missing flag counts as false, and first() takes only the current stored value.
        val isDaccountUser = dAccountAuthRepository.dataStore.data
            .map { prefs ->
                prefs[IsRpCookieLoginPref.instance.key]
            }.first() ?: false

        LogHolder.logger.debug("READLATER NOT LOGGED IN BUT SHOULD BE $isDaccountUser")

        return if (isDaccountUser) {

            LogHolder.logger.debug("daccount user")

            // Any exception from verify counts as unverified, which sends the call to the refresh
            // path.
            val isVerified = try {
                dAccountRPCookieAuthRepository.verify()
            } catch (e: Exception) {
                LogHolder.logger.trace(e)
                false
            }

            if (isVerified) {
                LogHolder.logger.debug("DACCOUNT RPCOOKIE VERIFIED")

                executeWithAuthRetry(block)
            } else {
                try {
                    refreshDAccountAuth(block)
                } catch (e: Exception) {
                    LogHolder.logger.trace(e)
                    throw e
                }
            }
        } else {
            try {
                block()
            } catch (daccountAuthFailedException: DaccountAuthFailedException) {
                // Only DaccountAuthFailedException triggers logout; other exceptions propagate
                // without it.
                dAccountAuthRepository.logout()
                throw daccountAuthFailedException
            }
        }
    }
}
