package app.settings4

import daccount.auth.DAccountAuthRefresher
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

    suspend fun refreshCookies(): Any? {
        // The forced refresh call returns before the combined flow is built.
        dAccountAuthRepository.refreshLogin(true)
        val cookieFlow = dAccountAuthRepository.sessionCookieState.map { cookies ->
            cookies
        }
        // Emits Unit on each name, loading or cookie change, once all three have emitted.
        return combine(
            dAccountAuthRepository.accountName,
            dAccountAuthRepository.isLoading,
            cookieFlow
        ) { _, _, _ -> }
    }
}
