package account

import ss.DAccountAuthRepository

/**
 * Holds the repository passed in; signs the d-account out through it.
 */
class AccountAuthGateway(val dAccountAuthRepository: DAccountAuthRepository) {
    suspend fun logout() = dAccountAuthRepository.logout()
}
