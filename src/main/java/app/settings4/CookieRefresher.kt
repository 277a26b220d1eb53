package app.settings4

import daccount.auth.DAccountAuthRefresher
import daccount.auth.DAccountAuthRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * クッキーリフレッシャー
 */
class CookieRefresher(
    val dAccountAuthRepository: DAccountAuthRepository,
    val rpCookieAuthenticatorHelper: DAccountAuthRefresher
) {

    suspend fun refreshCookies(): Any? {
        // The forced refresh call returns before the combined flow is built.
        dAccountAuthRepository.refreshSession(forceRefresh = true)
        val cookieFlow = dAccountAuthRepository.sessionCookieState.map { cookies ->
            cookies
        }
        // Emits Unit on each name, loading or cookie change, once all three have emitted.
        return combine(
            dAccountAuthRepository.accountNameState,
            dAccountAuthRepository.loadingStateFlow,
            cookieFlow
        ) { _, _, _ -> }
    }
}
