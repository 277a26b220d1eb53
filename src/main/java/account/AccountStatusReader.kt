package account

import kotlinx.coroutines.flow.Flow
import ss.DAccountAuthRepository

class AccountStatusReader(val dAccountAuthRepository: DAccountAuthRepository) {
    /**
     * Whether a d-account session cookie is held, re-emitted on each change of the cookie.
     */
    operator fun invoke(): Flow<Boolean> = dAccountAuthRepository.sessionCookieReader

    /**
     * Forces a refresh as if the token had expired, then returns sessionCookieReader.
     */
    suspend fun getStatus(): Any? {
        dAccountAuthRepository.refreshLogin(isUpdate = true)
        return dAccountAuthRepository.sessionCookieReader
    }
}
