package daccount.auth

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthFailedException
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthRefreshFailedException
import app.preferences.DACCOUNT_USER
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import q80.LogHolder
import app.auth2.RpCookieAuthRepository
import ss.DAccountAuthRepository
import account.DAccountLogInUseCase

class DAccountAuthRefresher(
    private val dAccountAuthRepository: DAccountAuthRepository,
    private val dAccountRPCookieAuthRepository: RpCookieAuthRepository,
    private val daccountLogInUseCase: DAccountLogInUseCase,
) {
    private val refreshMutex = Mutex()

    suspend fun refreshDAccountAuth(block: suspend () -> Int): Int {
        LogHolder.debugE("session refresh lock locked=${refreshMutex.isLocked}")
        // Kotlin's Mutex is not reentrant, so a block that calls back into this refresher would
        // wait forever. The block runs while the lock is held, so other callers wait for it as
        // well as for the refresh.
        refreshMutex.withLock {
            LogHolder.debugE("acquired session refresh lock")

            var result = dAccountRPCookieAuthRepository.refresh()

            // Only a zero result falls back to the log-in use case
            if (result == 0) {
                result = daccountLogInUseCase.syncRpCookie(true)
            }

            // On a non-zero result the block is never run. The session is reset and the caller
            // gets DaccountAuthRefreshFailedException instead.
            return if (result == 0) {

                LogHolder.debugE("ReadLater authenticated")

                block()

            } else {

                LogHolder.debugE("session refresh failed")

                dAccountAuthRepository.refreshSession(true)

                dAccountAuthRepository.refreshData(false)

                throw DaccountAuthRefreshFailedException()
            }

        }
    }

    /**
     * Runs [block] and, when it throws [DaccountAuthFailedException], refreshes the
     * session and runs it again.
     */
    suspend fun executeWithAuthRetry(block: suspend () -> Int): Int {
        return try {
            block()
        } catch (e: DaccountAuthFailedException) {
            // The block runs at most twice. A second DaccountAuthFailedException propagates from
            // here, and other exceptions are never retried.
            refreshDAccountAuth(block)
        }
    }

    /**
     * For a d-account user the RP-Cookie is verified first and the session is refreshed
     * when that fails; other users are logged out when [block] fails authentication.
     */
    suspend fun authenticateAndRun(block: suspend () -> Int): Int {
        if (dAccountAuthRepository.loginTypeState.value == null) {
            dAccountAuthRepository.refreshSession(true)
        }

        val isDaccountUser = dAccountAuthRepository.dataStore.data
            .map { prefs ->
                prefs[booleanPreferencesKey(DACCOUNT_USER)]
            }.first() ?: false

        LogHolder.debugE("READLATER NOT LOGGED IN BUT SHOULD BE $isDaccountUser")

        return if (isDaccountUser) {

            LogHolder.debugE("daccount user")

            // Any exception from verify is treated as unverified and leads to a full refresh.
            val isVerified = try {
                dAccountRPCookieAuthRepository.verify()
            } catch (e: Exception) {
                LogHolder.trace(e)
                false
            }

            if (isVerified) {
                LogHolder.debugE("DACCOUNT RPCOOKIE VERIFIED")

                executeWithAuthRetry(block)
            } else {
                try {
                    refreshDAccountAuth(block)
                } catch (e: Exception) {
                    LogHolder.trace(e)
                    throw e
                }
            }
        } else {
            // No refresh is tried here. An auth failure logs out and rethrows the same exception.
            try {
                block()
            } catch (daccountAuthFailedException: DaccountAuthFailedException) {
                dAccountAuthRepository.logout()
                throw daccountAuthFailedException
            }
        }
    }
}
