package account

import ss.DAccountAuthRepository

class AccountStatusReader(val dAccountAuthRepository: DAccountAuthRepository) {
    /**
     * Forces a refresh as if the token had expired, then returns sessionCookieReader.
     */
    suspend fun getStatus(): Any? {
        dAccountAuthRepository.refreshLogin(isUpdate = true)
        return dAccountAuthRepository.sessionCookieReader
    }
}
