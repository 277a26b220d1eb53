package app.settings4

import app.account.AccountStatus
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountApiException
import daccount.auth.DAccountAuthRefresher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ss.DAccountAuthRepository

/**
 * クッキーリフレッシャー
 */
class CookieRefresher(
    val dAccountAuthRepository: DAccountAuthRepository,
    val rpCookieAuthenticatorHelper: DAccountAuthRefresher
) {

    suspend operator fun invoke(): Flow<AccountStatus> = refreshCookies()

    suspend fun refreshCookies(): Flow<AccountStatus> {
        // The forced refresh call returns before the combined flow is built.
        dAccountAuthRepository.refreshLogin(true)
        // The account name is read through the helper, which renews a stale d-account sign-in first; a
        // refused sign-in leaves the session signed out.
        try {
            rpCookieAuthenticatorHelper.authenticateAndRun { dAccountAuthRepository.refreshAccountName() }
        } catch (e: DaccountApiException) {
        }
        val cookieFlow = dAccountAuthRepository.sessionCookieState.map { cookies ->
            cookies
        }
        // Emits the account status on each name, loading or cookie change, once all three have
        // emitted. A blank cookie means logged out; loading still true after a fetch means an error.
        return combine(
            dAccountAuthRepository.accountName,
            dAccountAuthRepository.isLoading,
            cookieFlow
        ) { name, isLoading, cookie -> AccountStatus(cookie.isNotBlank(), name, isLoading) }
    }
}
