package account

import app.auth2.DAccountAuthRepositoryImpl
import ss.DAccountAuthRepository

class AccountStatusReader(val dAccountAuthRepository: DAccountAuthRepository) {
    /**
     * Forces a refresh as if the token had expired, then returns sessionCookieReader.
     */
    suspend fun getStatus(): Any? {
        (dAccountAuthRepository as DAccountAuthRepositoryImpl).refreshSession(isTokenExpired = true)
        return (dAccountAuthRepository as DAccountAuthRepositoryImpl).sessionCookieReader
    }
}
