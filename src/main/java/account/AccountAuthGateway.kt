package account

import ss.DAccountAuthRepository

/**
 * Holds the repository passed in; the class declares nothing else.
 */
class AccountAuthGateway(val dAccountAuthRepository: DAccountAuthRepository)
